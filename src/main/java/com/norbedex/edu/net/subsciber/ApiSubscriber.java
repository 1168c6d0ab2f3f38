/*
 * Parses each OkGo string reply body as a JSON object and routes it. On success, the data member
 * is converted to the subclass's type argument and passed to onHandleSuccess; otherwise a toast
 * shows the message. The host's progress dialog opens at subscription and closes on completion or
 * error. isSuccess and message are package-private hooks, and ApiTikuSubscriber overrides them to
 * read its own envelope, so the rest of the flow is shared.
 */
package com.norbedex.edu.net.subsciber;

import android.app.Dialog;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.hungbot.mingdegk.edu.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads the {flag, msg, data} envelope of NetManager's replies, with the host's progress dialog up
 * meanwhile: flag 0 hands data, as the type argument of the subclass, to onHandleSuccess; any
 * other flag shows msg; a failed request shows "网络错误".
 */
public abstract class ApiSubscriber<T> implements Observer<Response<String>> {
    private final IProgressDialog mProgressDialog;

    public ApiSubscriber(IProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }

    protected abstract void onHandleSuccess(T data);

    boolean isSuccess(JsonObject root) {
        // A reply without a flag member counts as a failure, and its msg, if any, is shown.
        return root.has("flag") && root.get("flag").getAsInt() == 0;
    }

    String message(JsonObject root) {
        return root.has("msg") ? root.get("msg").getAsString() : "";
    }

    @Override
    public void onSubscribe(Disposable d) {
        Dialog dialog = mProgressDialog.getIProgressDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onNext(Response<String> response) {
        JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
        if (isSuccess(root)) {
            onHandleSuccess(convert(root.get("data"), dataType()));
        } else {
            YDToastUtil.showStringToast(YunApplation.context, message(root));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        YDToastUtil.showToast(YunApplation.context, R.string.network_error);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        Dialog dialog = mProgressDialog.getIProgressDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** T as the subclass gives it. */
    private Type dataType() {
        Class<?> type = getClass();
        // Climbs from the concrete class to the first parameterized superclass. For example, with
        // an anonymous new ApiTikuSubscriber<UserInfoBean>(dialog) { … }, the anonymous class's
        // generic superclass is ApiTikuSubscriber<UserInfoBean>, so the type returned is
        // UserInfoBean.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    private T convert(JsonElement data, Type type) {
        // A missing or JSON-null data member reaches onHandleSuccess as null instead of going
        // through Gson.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For a String type argument, a primitive gives its plain value and an object or array
        // gives its JSON text.
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return new Gson().fromJson(data, type);
    }
}
