package com.dravadex.norbedex.view.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.norbedex.edu.net.subsciber.IProgressDialog;

/**
 * Base of the app's fragments. The view is made by initView, which calls setContentView (the
 * inflated layout is mContentView; subclasses bind it with ButterKnife and may keep the unbinder
 * in butterKnifeUnBinder), then setListener wires it.
 * <p>
 * Visibility to the user (resumed, not hidden, and the current page of a pager) is reported
 * lazily: onFirstUserVisible the first time it is shown after its view was made (true only for
 * the first view of this instance), onUserVisible on later returns; onFirstUserInvisible the
 * first time it leaves the screen, onUserInvisible on later ones.
 */
public abstract class BaseFragment extends Fragment implements IProgressDialog {
    protected String TAG = getClass().getSimpleName();
    /** The host activity, set when attached. */
    protected Activity context;
    protected View mContentView;
    protected Unbinder butterKnifeUnBinder;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private Dialog mProgressDialog;

    private boolean mViewCreated;
    private boolean mResumed;
    private boolean mUserVisible;
    private boolean mFirstVisiblePending = true;
    private boolean mEverVisible;
    private boolean mEverInvisible;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * @param isFirstUserVisible true the first time this fragment is ever shown; false when its
     *                           view was made again and is shown for the first time since
     */
    public abstract void onFirstUserVisible(boolean isFirstUserVisible);

    public abstract void onUserVisible();

    public void onFirstUserInvisible() {
    }

    public abstract void onUserInvisible();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        initView(savedInstanceState);
        mInflater = null;
        mContainer = null;
        setListener();
        mViewCreated = true;
        mFirstVisiblePending = true;
        return mContentView;
    }

    protected void setContentView(int layoutResID) {
        LayoutInflater inflater = mInflater != null ? mInflater : LayoutInflater.from(requireActivity());
        mContentView = inflater.inflate(layoutResID, mContainer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        dispatchUserVisibility();
    }

    @Override
    public void onPause() {
        mResumed = false;
        dispatchUserVisibility();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchUserVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchUserVisibility();
    }

    private void dispatchUserVisibility() {
        boolean visible = mViewCreated && mResumed && getUserVisibleHint() && !isHidden();
        if (visible == mUserVisible) {
            return;
        }
        mUserVisible = visible;
        if (visible) {
            if (mFirstVisiblePending) {
                mFirstVisiblePending = false;
                boolean first = !mEverVisible;
                mEverVisible = true;
                onFirstUserVisible(first);
            } else {
                onUserVisible();
            }
        } else if (!mEverInvisible) {
            mEverInvisible = true;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * Shows the message to the user as a toast; an empty message, or no host, shows nothing.
     */
    public void noticeError(String message) {
        Context ctx = getContext();
        if (ctx == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(ctx.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A small spinner dialog over the host activity, made once; callers show and dismiss it
     * around requests.
     */
    @Override
    public Dialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(requireActivity());
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(requireActivity()));
            mProgressDialog.setCanceledOnTouchOutside(false);
            Window window = mProgressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return mProgressDialog;
    }

    /**
     * Takes this fragment off the screen: pops the back stack it was pushed on, or removes it.
     */
    public void popSelf() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
        mViewCreated = false;
        mUserVisible = false;
        if (butterKnifeUnBinder != null) {
            butterKnifeUnBinder.unbind();
            butterKnifeUnBinder = null;
        }
    }
}
