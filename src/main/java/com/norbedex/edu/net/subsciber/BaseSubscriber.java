package com.norbedex.edu.net.subsciber;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.norbedex.edu.YunApplation;

import cn.hungbot.mingdegk.edu.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a network reply: the reply goes to onHandleSuccess, a failure to onHandleError,
 * which by default shows "网络错误".
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e);
        onHandleComplete();
    }

    @Override
    public void onComplete() {
        onHandleComplete();
    }

    /** Runs once the call has ended, after the reply or the failure. */
    protected void onHandleComplete() {
    }

    protected abstract void onHandleSuccess(T t);

    protected void onHandleError(Throwable e) {
        YDToastUtil.showToast(YunApplation.context, R.string.network_error);
    }
}
