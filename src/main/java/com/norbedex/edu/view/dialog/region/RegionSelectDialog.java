package com.norbedex.edu.view.dialog.region;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * Picks a region one list at a time (province, city, area …) from the lists its listener
 * supplies. The path chosen so far shows above the list; "上一级" goes back one list.
 */
public class RegionSelectDialog {
    private final Activity activity;
    private final RegionLevel level;
    private OnRegionDataSetListener listener;
    private Dialog dialog;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    /** The list shown at each depth walked so far, and the name chosen from each. */
    private final List<List<RegionBean>> lists = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();

    public RegionSelectDialog(Activity activity, RegionLevel level) {
        this.activity = activity;
        this.level = level;
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_region_select);
        pathView = dialog.findViewById(R.id.region_path);
        ListView listView = dialog.findViewById(R.id.region_list);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        dialog.findViewById(R.id.region_up).setOnClickListener(v -> up());
        lists.clear();
        chosen.clear();
        lists.add(listener.setProvinceList());
        render();
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void choose(int position) {
        int depth = lists.size();
        RegionBean region = lists.get(depth - 1).get(position);
        chosen.add(region.getName());
        List<RegionBean> next = null;
        if (depth < level.depth) {
            if (depth == 1) {
                next = listener.setOnProvinceSelected(region);
            } else if (depth == 2) {
                next = listener.setOnCitySelected(region);
            } else {
                next = listener.setOnZoneSelected(region);
            }
        } else if (depth == 3) {
            // The last list of a three-level dialog is the zone list: its listener hears the zone.
            listener.setOnZoneSelected(region);
        }
        if (next == null || next.isEmpty()) {
            listener.setOnAreaSelected(region);
            dialog.dismiss();
            return;
        }
        lists.add(next);
        render();
    }

    private void up() {
        if (lists.size() <= 1) {
            dialog.dismiss();
            return;
        }
        lists.remove(lists.size() - 1);
        chosen.remove(chosen.size() - 1);
        render();
    }

    private void render() {
        adapter.clear();
        for (RegionBean region : lists.get(lists.size() - 1)) {
            adapter.add(region.getName());
        }
        adapter.notifyDataSetChanged();
        pathView.setText(chosen.isEmpty() ? activity.getString(R.string.region_choose) : String.join(" / ", chosen));
        pathView.setVisibility(View.VISIBLE);
    }
}
