/*
 * Shows toast messages from any thread, using the Application stored by init. Every public show
 * method ends in _showMessage. That method posts to the UI thread through YdMainLooper and reuses
 * one static Toast unless it is visible or has no view. Centered toasts sit at the middle and
 * others at the bottom, lifted by a tenth of the screen height. Calls made before init, or with
 * empty text, do nothing.
 */
package com.dravadex.norbedex.basemodule.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import me.jessyan.autosize.AutoSizeConfig;

public class YDToastUtil {
    private YDToastUtil() {
    }

    private static Application context;
    private static int yOffset;
    /**
     * This single Toast is shared by all calls and is touched only inside the UI-thread runnable.
     */
    private static Toast toast;

    public static void init(Application application) {
        context = application;
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showCenter(String msg) {
        _showMessage(msg, Toast.LENGTH_SHORT, true);
    }

    public static void show(String msg, int duration) {
        _showMessage(msg, duration,false);
    }

    /**
     * When isNoNetwork is true, the caller's msg is replaced by the fixed network-error text.
     */
    public static void showErrorInfo(boolean isNoNetwork,String msg) {
        String showMsg = msg;
        if (isNoNetwork) {
            showMsg = "网络错误";
        }
        show(showMsg);
    }

    private static void _showMessage(final String msg, final int len,boolean isCenter) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (context == null) return;

        //显示
        YdMainLooper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new Toast is made when none exists, when it has no view, or when it is
                // currently shown, so a visible toast is never changed; otherwise the old one is
                // reused.
                if (toast == null) {
                    toast = Toast.makeText(context, msg, len);
                } else {
                    if (toast.getView() == null) {
                        toast = Toast.makeText(context, msg, len);
                    } else if (toast.getView().isShown()) {
                        toast = Toast.makeText(context, msg, len);
                    }
                }
                // Computed once from AutoSizeConfig's screen height; for example, a height of 1920
                // gives an offset of 192. If the result is 0, it is computed again on the next
                // call.
                if (yOffset == 0) {
                    yOffset = AutoSizeConfig.getInstance().getScreenHeight() / 10;
                }
                toast.setGravity(isCenter ? Gravity.CENTER : Gravity.BOTTOM, 0, isCenter ? 0 : yOffset);
                // A reused toast may still carry the duration of an earlier call.
                if (len != toast.getDuration()) {
                    toast.setDuration(len);
                }
                toast.setText(msg);
                toast.show();
            }
        });
    }


    /**
     * 提示文字
     *
     * @param context 上下文
     * @param text1   提示文字
     * @param len     显示时长 Toast.LENGTH_SHORT
     */
    public static void showMessage(Context context, String text1, int len) {
        // The context argument is not passed on; the Application from init is used.
        show(text1, len);
    }

    /**
     * 提示文字
     *
     * @param context  上下文
     * @param text12ID Toast的文字ID
     * @param args     Toast的文字参数
     */
    public static void showToast(Context context, int text12ID, Object... args) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        show(getStringByKey(context, text12ID, args), 0);
    }

    /**
     * 提示文字
     *
     * @param context 上下文
     * @param len     显示时长 Toast.LENGTH_SHORT
     * @param text    提示文字
     */
    public static void showStringToast(Context context, int len, String text) {
        show(text, len);
    }

    /**
     * 提示文字
     *
     * @param context 上下文
     * @param text    提示文字
     */
    public static void showStringToast(Context context, String text) {
        show(text, 0);
    }

    /**
     * A missing resource or a format error yields "", which _showMessage then ignores.
     */
    private static String getStringByKey(Context context, int key, Object... args) {
        String val = "";
        try {
            val = context.getResources().getString(key, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

}
