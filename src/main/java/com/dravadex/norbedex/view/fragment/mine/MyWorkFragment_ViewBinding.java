/*
 * Binds MyWorkFragment's list, refresh layout and empty-hint fields to views in the given root by
 * id; findRequiredViewAsType throws, using the quoted field description, when a view is missing or
 * of another type. unbind clears those fields and the stored target, so a second unbind throws
 * instead of running twice.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.EmptyHintView;

public class MyWorkFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyWorkFragment target;

    public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
        super(target, source);

        this.target = target;

        target.myWorkRv = Utils.findRequiredViewAsType(source, R.id.my_work_rv, "field 'myWorkRv'", RecyclerView.class);
        target.workLoadLayout = Utils.findRequiredViewAsType(source, R.id.workLoadLayout, "field 'workLoadLayout'", SmartRefreshLayout.class);
        target.myWorkEmpty = Utils.findRequiredViewAsType(source, R.id.my_work_empty, "field 'myWorkEmpty'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        MyWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields marks the binding as used, which the check above
        // relies on.
        this.target = null;

        target.myWorkRv = null;
        target.workLoadLayout = null;
        target.myWorkEmpty = null;

        super.unbind();
    }
}
