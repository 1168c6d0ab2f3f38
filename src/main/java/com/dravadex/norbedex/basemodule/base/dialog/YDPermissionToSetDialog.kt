/*
 * Shows a full-screen translucent dialog that sends the user to this app's system settings page to
 * grant a permission, while cancel only closes it.
 */
package com.dravadex.norbedex.basemodule.base.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.dravadex.norbedex.basemodule.bean.AimData

import sdkdemo.navi.baidu.com.basemodule.R

class YDPermissionToSetDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    lateinit var tv_ok: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_content: TextView

    init {
        setContentView(R.layout.yddialog_permission_setting)
        tv_ok = findViewById(R.id.tv_ok)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_content = findViewById(R.id.tv_content)

        tv_ok.setOnClickListener {
            AppUtils.launchAppDetailsSettings()
            dismiss()
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }

    fun initContent(aims: AimData, operation: String) {
        // Only aims.permission is read here, and the aim text is not used; operation is placed
        // between the two fixed phrases.
        tv_content.text = aims.permission + "权限为" + operation + "业务功能必须权限.为了更好的体验此功能,请到设置中授权一下吧！！！"
    }
}
