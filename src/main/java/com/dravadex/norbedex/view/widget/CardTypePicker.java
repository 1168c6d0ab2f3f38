package com.dravadex.norbedex.view.widget;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

/**
 * A picker of one text from a list (e.g. the instalment terms of a card payment), opening on the
 * given item.
 */
public class CardTypePicker extends SinglePicker<String> {

    public CardTypePicker(Activity activity, List<String> items, int selectedIndex) {
        super(activity, items);
        setSelectedIndex(selectedIndex);
    }
}
