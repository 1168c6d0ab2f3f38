/*
 * Shows a titled list of courses in a dialog fragment anchored to the bottom of the screen.
 * newInstance stores the list, title and purchase flag in the arguments, and onCreateView reads
 * them back through fillData. Instances must therefore come from newInstance, or fillData fails on
 * missing arguments. onCreateView also sizes the window to the full width and to the screen height
 * minus a fixed dimension, with no dimming and a transparent background. showDialog avoids showing
 * the dialog a second time while it is visible.
 */
package com.norbedex.edu.view.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.dravadex.norbedex.view.adapter.CoursePackageListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageListDialog extends DialogFragment{

    private static final String LIST = "listData";
    private static final String TITLE = "mTitle";
    private static final String IS_BOUGHT = "isBought";

    private BaseQuickAdapter<CourseBean, BaseViewHolder> mAdapter;

    private TextView mTitle;

    private RecyclerView mRecyclerView;

    static String YDHXSTRING = "示例企业";

    public static CoursePackageListDialog newInstance(List<CourseBean> list, String title, boolean isBought) {
        CoursePackageListDialog coursePackageListDialog = new CoursePackageListDialog();
        // The list is copied into an ArrayList, the type the Bundle method takes; a null list
        // throws here.
        ArrayList data = new ArrayList(list);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIST, data);
        bundle.putString(TITLE, title);
        bundle.putBoolean(IS_BOUGHT, isBought);
        coursePackageListDialog.setArguments(bundle);
        return coursePackageListDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉头部

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_coursepackag_list, container);
        mTitle = view.findViewById(com.necer.R.id.title);
        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        view.findViewById(com.yunduo.video.R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(com.yunduo.video.R.color.transparent);
        // Zero dim leaves whatever is behind the dialog undarkened.
        dialogWindow.setDimAmount(0);
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int dimension = (int) getResources().getDimension(R.dimen.height_tab_coursepackage);
        // Height is the screen height minus the dimension in pixels, e.g. 1920 - 150 = 1770, which
        // leaves a strip of that size above the dialog.
        p.height = size.y - dimension;
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.dialog_pop_anim);

        // Runs last, after mTitle and mRecyclerView have been found.
        fillData();
        return view;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // getDialog is null before the first show, so the first call always reaches show.
        if(getDialog() != null && getDialog().isShowing()) {
            return;
        }
        show(fragmentManager, "coursePackageListDialog");
    }

    private void fillData() {
        Bundle bundle = getArguments();
        String title = bundle.getString(TITLE);
        ArrayList listData = bundle.getParcelableArrayList(LIST);
        boolean isBought = bundle.getBoolean(IS_BOUGHT);
        // A new adapter is made on each view creation and is configured by the purchase flag.
        mAdapter = new CoursePackageListDialogAdapter(isBought);
        mRecyclerView.setAdapter(mAdapter);
        mTitle.setText(title);
        mAdapter.setNewData(listData);
    }


}
