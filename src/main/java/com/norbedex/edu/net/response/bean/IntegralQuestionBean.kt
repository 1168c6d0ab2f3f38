/*
 * Holds one question's type code, open flag and nullable score; questionTypeDes stays empty until
 * initData maps the type code to its display label.
 */
package com.norbedex.edu.net.response.bean

data class IntegralQuestionBean(
    var questionType: String,
    var openFlag: Int,
    var score: Int?
) {
    var YDHXSTRING = "示例公司"
    var questionTypeDes = ""

    fun initData() {
        // An exact string match is needed, and any unknown code leaves an empty label.
        questionTypeDes = when (questionType) {
            "question_type_true_false" -> "判断题"
            "question_type_multiple" -> "多项选择题"
            "question_type_radio" -> "单项选择题"
            "question_type_undefined" -> "不定项选择题"
            "question_work_annex" -> "课后作业-附件作业"
            "question_type_filling" -> "填空题"
            "question_type_b1" -> "B1题型"
            "question_type_answer" -> "简答题"
            else -> ""
        }
    }

}
