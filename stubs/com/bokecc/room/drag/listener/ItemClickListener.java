// Stands in for the vendor's live-class SDK: a list-row click callback (com.bokecc.room.drag.listener).
package com.bokecc.room.drag.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
    void onItemClick(RecyclerView.ViewHolder vh);
}
