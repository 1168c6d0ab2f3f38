package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The sliding tab strip over a ViewPager, with an optional custom look for the selected tab:
 * its own text size, bold text and a background per state. It can also select a tab and tell the
 * tab listener, as a tap would.
 */
public class Home4SlidingTabLayout extends SlidingTabLayout {

    private boolean customSelectTextView;
    private float selectTextSizeSp;
    private boolean selectTextBold;
    /** Tab backgrounds: [0] for the selected tab, [1] for the others. */
    private int[] backRes;
    private OnTabSelectListener tabSelectListener;

    /** Only from a layout: the base strip reads its layout attributes and needs them. */
    public Home4SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on the selected tab's own text size, weight and background. */
    public void setCustommSelectTextView(boolean custom) {
        customSelectTextView = custom;
        applySelectStyle(getCurrentTab());
    }

    public void setBackRes(int[] backRes) {
        this.backRes = backRes;
        applySelectStyle(getCurrentTab());
    }

    /** Text size of the selected tab, in sp. */
    public void setmSelectTextsize(float sizeSp) {
        selectTextSizeSp = sizeSp;
        applySelectStyle(getCurrentTab());
    }

    public void setSelectTextBold(boolean bold) {
        selectTextBold = bold;
        applySelectStyle(getCurrentTab());
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
        super.setOnTabSelectListener(listener);
    }

    /** Selects the tab and tells the tab listener, as a tap on it would. */
    public void setCurrentTabWithListener(int position) {
        setCurrentTab(position);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applySelectStyle(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        applySelectStyle(position);
    }

    private void applySelectStyle(int selected) {
        if (!customSelectTextView) {
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title == null) {
                continue;
            }
            boolean isSelected = i == selected;
            if (isSelected && selectTextSizeSp > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSizeSp);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextsize());
            }
            title.setTypeface(Typeface.defaultFromStyle(isSelected && selectTextBold ? Typeface.BOLD : Typeface.NORMAL));
            if (backRes != null && backRes.length > 1 && title.getParent() instanceof View) {
                ((View) title.getParent()).setBackgroundResource(backRes[isSelected ? 0 : 1]);
            }
        }
    }
}
