/*
 * Binds each ConfigDesBean to an item_ponint_desc row, showing its title and the points it earns.
 */
package com.dravadex.norbedex.view.adapter

import android.widget.TextView

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norbedex.edu.net.response.bean.ConfigDesBean

class PonintConfigDesAdapter(var integralName:String) : BaseQuickAdapter<ConfigDesBean, BaseViewHolder>(R.layout.item_ponint_desc) {
    override fun convert(helper: BaseViewHolder, item: ConfigDesBean) {
       var tv_name=helper.getView<TextView>(R.id.tv_name)
        var tv_score=helper.getView<TextView>(R.id.tv_score)
        tv_name.text=item.title
        // The label joins 获取, getIntegralNum and the caller-supplied integralName with no
        // separators, so 5 and a name N read 获取5N.
        tv_score.text="获取${item.getIntegralNum}${integralName}"
    }
    }
