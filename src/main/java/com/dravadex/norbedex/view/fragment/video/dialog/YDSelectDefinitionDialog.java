/*
 * A definition (quality) picker docked at the right edge. setDefinitions rebuilds the rows from a
 * name-to-index map, marks every row whose index equals the current one, sorts by index and hands
 * the list to the adapter. Because definitionAdapter is created in onCreate, setDefinitions needs
 * the dialog to have been created first. A row click makes that row the only selected one,
 * refreshes the list, reports its text and index through SelectDefinition and dismisses.
 */
package com.dravadex.norbedex.view.fragment.video.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.view.dialog.BaseAlertDialog;
import com.dravadex.norbedex.view.adapter.CCNewDefinitionAdapter;
import com.dravadex.norbedex.view.bean.DefinitionInfo;
import com.dravadex.norbedex.view.fragment.video.inter.SelectDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

/**
 * 清晰度 菜单
 */
public class YDSelectDefinitionDialog extends BaseAlertDialog {
    static String YDHXSTRING = "Sample Company Ltd.";

    private CCNewDefinitionAdapter definitionAdapter;

    private Context context;
    /**
     * The same list instance is shared with the adapter and cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<DefinitionInfo> datas = new ArrayList<>();
    private SelectDefinition selectDefinition;

    public YDSelectDefinitionDialog(Context context, SelectDefinition selectDefinition) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.selectDefinition = selectDefinition;
    }

    public void setDefinitions(Map<String, Integer> definition, int currentDefinition) {
        // A null map still clears the list, so the adapter ends up empty.
        datas.clear();
        if (definition != null) {
            Set<String> keySet = definition.keySet();
            for (String definitionText : keySet) {
                Integer defIndex = definition.get(definitionText);
                boolean isSelected = false;
                // defIndex is unboxed for this comparison, so a null map value throws
                // NullPointerException; several names sharing the current index are all marked
                // selected.
                if (defIndex == currentDefinition) {
                    isSelected = true;
                }
                DefinitionInfo definitionInfo = new DefinitionInfo(definitionText, defIndex, isSelected);
                datas.add(definitionInfo);
            }
            Collections.sort(datas, new Comparator<DefinitionInfo>() {
                @Override
                public int compare(DefinitionInfo o1, DefinitionInfo o2) {
                    // Ascending by index; for example, indices 2, 0, 1 come out in the order 0, 1,
                    // 2.
                    return o1.getDefinition() - o2.getDefinition();
                }
            });
        }
        definitionAdapter.changeData(datas);
    }

    /**
     * Returns the live list backing the adapter, not a copy.
     */
    public ArrayList<DefinitionInfo> getDatas() {
        return datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_definition, null);
        setContentView(view);
        ListView lv_definition = view.findViewById(R.id.lv_definition);
        lv_definition.setDividerHeight(0);
        definitionAdapter = new CCNewDefinitionAdapter(context, datas);
        lv_definition.setAdapter(definitionAdapter);
        lv_definition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DefinitionInfo item = (DefinitionInfo) definitionAdapter.getItem(position);
                for (DefinitionInfo defiInfo : datas) {
                    // Compares by reference, so only the clicked row object becomes selected even
                    // when two rows hold equal values.
                    if (defiInfo == item) {
                        defiInfo.setSelected(true);
                    } else {
                        defiInfo.setSelected(false);
                    }
                }
                definitionAdapter.notifyDataSetChanged();
                // Selection flags change even without a listener, but the callback and dismiss
                // happen only when both the listener and the item are non-null.
                if (selectDefinition != null) {
                    if (item != null) {
                        selectDefinition.selectedDefinition(item.getDefinitionText(), item.getDefinition());

                        dismiss();
                    }
                }
            }
        });

        // Docks at the right edge with a 0.25 scale passed to BaseAlertDialog.setWindow.
        setWindow(context, 0.25F, Gravity.RIGHT);
    }
}
