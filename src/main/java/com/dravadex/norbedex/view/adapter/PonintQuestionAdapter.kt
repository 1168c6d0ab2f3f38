/*
 * Fills the same item_ponint_desc row as PonintConfigDesAdapter, but from IntegralQuestionBean,
 * with the question-type description in tv_name and its score in tv_score.
 */
package com.dravadex.norbedex.view.adapter

import android.widget.TextView

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norbedex.edu.net.response.bean.IntegralQuestionBean

class PonintQuestionAdapter(var integralName:String) : BaseQuickAdapter<IntegralQuestionBean, BaseViewHolder>(R.layout.item_ponint_desc) {
    override fun convert(helper: BaseViewHolder, item: IntegralQuestionBean) {
        var tv_name = helper.getView<TextView>(R.id.tv_name)
        var tv_score = helper.getView<TextView>(R.id.tv_score)
        tv_name.text = item.questionTypeDes
        // The score is joined directly to integralName after 获取, so a score of 3 reads 获取3
        // followed by the name.
        tv_score.text = "获取${item.score}${integralName}"
    }
}
