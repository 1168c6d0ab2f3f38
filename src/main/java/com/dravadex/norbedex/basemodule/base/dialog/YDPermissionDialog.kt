/*
 * Shows a full-screen translucent dialog listing permissions with the stated aim of each, then
 * hands a click back to its caller on confirm. As YDPermission.PermissionDialogCallback it
 * receives the list and listener through initDatas, which fills the adapter built in init. The
 * confirm button then dismisses the dialog and calls that listener.
 */
package com.dravadex.norbedex.basemodule.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.norbedex.basemodule.bean.AimData
import com.dravadex.norbedex.basemodule.util.YDPermission

import sdkdemo.navi.baidu.com.basemodule.R

class YDPermissionDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen), YDPermission.PermissionDialogCallback {

    var listener: View.OnClickListener? = null
    lateinit var dialog_rv: RecyclerView
    lateinit var tv_ok: TextView
    lateinit var adapter: PermissionDialogAdapter

    init {
        setContentView(R.layout.yddialog_permission)
        dialog_rv = findViewById(R.id.dialog_rv)
        tv_ok = findViewById(R.id.tv_ok)
        tv_ok.setOnClickListener {
            // Dismisses first, then forwards the click with the list view as its View argument. If
            // initDatas was never called, the listener is null and only the dismiss happens.
            dismiss()
            listener?.onClick(dialog_rv)
        }
        adapter = PermissionDialogAdapter()
        dialog_rv.adapter = adapter
        dialog_rv.layoutManager = LinearLayoutManager(context)
    }

    override fun initDatas(data: List<AimData>, clickListener: View.OnClickListener) {
        this.listener = clickListener
        adapter.setNewData(data)
    }

    class PermissionDialogAdapter : BaseQuickAdapter<AimData, BaseViewHolder>(R.layout.yddialog_permission_item) {

        override fun convert(helper: BaseViewHolder, item: AimData) {
            helper.getView<TextView>(R.id.tv_title).text = item.permission
            helper.getView<TextView>(R.id.tv_content).text = item.aim
        }
    }
}
