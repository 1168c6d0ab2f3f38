/*
 * Binds a list of strings to adapter_model_one_vip_item rows, but convert leaves every inflated
 * row exactly as the layout defines it.
 */
package com.dravadex.norbedex.view.fragment.course.adapter

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CourseModelOneDetailVipAdapter(data : List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_model_one_vip_item, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
    }


}
