package com.dravadex.norbedex.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a list of headers and entries: a header (head set) or an entry (data set), told apart
 * by the item type.
 */
public class MultipleItem<H, D> implements MultiItemEntity {
    private final int itemType;
    private final H head;
    private final D data;

    public MultipleItem(int itemType, H head, D data) {
        this.itemType = itemType;
        this.head = head;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public H getHead() {
        return head;
    }

    public D getData() {
        return data;
    }
}
