package com.dravadex.norbedex.view.fragment.base;

import com.google.gson.JsonObject;

/**
 * A filter panel over a course, package or plan list: the user picks filters, and the host
 * hears the request parameters they make (onConfirm) or that the panel was closed (onHide).
 */
public abstract class BaseCourseTypeFragment extends BaseFragment {

    protected OnParamsListener mOnParamsListener;

    public void setOnParamsListener(OnParamsListener listener) {
        mOnParamsListener = listener;
    }

    public interface OnParamsListener {
        void onConfirm(JsonObject mParams);

        void onHide();
    }
}
