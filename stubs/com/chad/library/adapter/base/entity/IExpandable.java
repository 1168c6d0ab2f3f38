// Stands in for BaseRecyclerViewAdapterHelper 2.x's IExpandable: an item with sub items that the adapter can expand and collapse.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for the top level; a parent has a lower level than its sub items. */
    int getLevel();
}
