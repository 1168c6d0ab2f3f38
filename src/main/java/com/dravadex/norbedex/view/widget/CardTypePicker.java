package com.dravadex.norbedex.view.widget;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

/**
 * A bottom wheel to pick one text from a list, starting at the given index.
 */
public class CardTypePicker extends SinglePicker<String> {

    public CardTypePicker(Activity activity, List<String> items, int selectedIndex) {
        super(activity, items);
        setSelectedIndex(selectedIndex);
    }
}
