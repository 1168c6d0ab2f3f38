package com.dravadex.norbedex.basemodule.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/** Text read from views and resources. */
public class StringUtils {

    private StringUtils() {
    }

    /** The field's text without leading and trailing blanks; "" for a missing field. */
    public static String getEditTextText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /** The view's text exactly as typed (a password keeps its blanks); "" for a missing view. */
    public static String getTextViewText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString();
    }

    /** A string resource, with the format arguments filled in when given. */
    public static String getStringByKey(Context context, int resId, Object... args) {
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, args);
    }
}
