// Stands in for the vendor's live-class SDK: the doc panel's page thumbnails (com.bokecc.room.drag); a row shows its page number.
package com.bokecc.room.drag.view.multimedia.doc;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.common.utils.Tools;
import com.bokecc.room.drag.model.DocPreviewBean;

import java.util.ArrayList;

public class DocPreviewAdapter extends RecyclerView.Adapter<DocPreviewAdapter.Holder> {

    private final Context context;
    private ArrayList<DocPreviewBean> data;

    public DocPreviewAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<DocPreviewBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateItem(int position, DocPreviewBean bean) {
        data.set(position, bean);
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dipToPixel(60)));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DocPreviewBean bean = data.get(position);
        holder.page.setText(String.valueOf(bean.getPage()));
        holder.page.setSelected(bean.isSelected());
        // selected page blue, the others dark grey
        holder.page.setBackgroundColor(bean.isSelected() ? 0xFF2F7CF6 : 0xFF444444);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView page;

        Holder(TextView itemView) {
            super(itemView);
            page = itemView;
        }
    }
}
