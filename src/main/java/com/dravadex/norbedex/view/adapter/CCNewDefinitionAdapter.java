/*
 * Backs a list of definition choices. It keeps its own list of DefinitionInfo rows and draws each
 * row as its text, coloured by isSelected. changeData swaps the contents and redraws every row.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.bean.DefinitionInfo;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/** Rows of the definition menu; the playing definition is blue. */
public class CCNewDefinitionAdapter extends BaseAdapter {
    static String YDHXSTRING = "示例公司";

    private final Context context;
    /**
     * The adapter's own list, so later changes to a list passed in don't show until changeData is
     * called.
     */
    private final List<DefinitionInfo> datas = new ArrayList<>();

    public CCNewDefinitionAdapter(Context context, List<DefinitionInfo> datas) {
        this.context = context;
        // Copies the passed list's elements, so the list itself must not be null.
        this.datas.addAll(datas);
    }

    /** Shows these rows instead (the same objects). */
    public void changeData(List<DefinitionInfo> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changeData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused; otherwise one is inflated with no parent.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_cc_new_definition, null);
        TextView name = view.findViewById(R.id.tv_definition);
        DefinitionInfo info = datas.get(position);
        name.setText(info.getDefinitionText());
        // The colour is set on every bind, because a recycled view may still carry the other
        // colour.
        name.setTextColor(CommonUtil.getColor(info.isSelected() ? R.color.blue : R.color.white));
        return view;
    }
}
