package com.dravadex.norbedex.view.activity.pay.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to money: digits with at most one point and two decimals, and no more
 * than the most its page allows for the field's kind (buyType). A change that breaks this is
 * refused.
 */
public class CashierInputFilter implements InputFilter {
    /** The page that knows the most a field may hold. */
    public interface MaxValueInterface {
        double getCanInputMaxValue(int buyType);
    }

    private final MaxValueInterface mMaxValue;
    private final int mBuyType;

    public CashierInputFilter(MaxValueInterface maxValue, int buyType) {
        mMaxValue = maxValue;
        mBuyType = buyType;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0,2})?")) {
            return "";
        }
        return Double.parseDouble(result) > mMaxValue.getCanInputMaxValue(mBuyType) ? "" : null;
    }
}
