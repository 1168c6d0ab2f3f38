/*
 * Contract between the exam introduction screen and its presenter. The Presenter checks exam
 * status and entry conditions and creates or opens generated exams. The View receives outcomes
 * through callbacks such as initExamState, initRecordId, generatingQuestion and noticeError.
 */
package com.dravadex.norbedex.view.activity.component

import com.norbedex.edu.base.BasePresenter
import com.norbedex.edu.net.response.bean.ExamIntroduceBean
import com.norbedex.edu.net.response.bean.FaceVerifyCommonCheckBean
import com.dravadex.norbedex.view.activity.base.BaseActivity

interface  ExamIntroduceContract{
    interface View{
        val baseActivity: BaseActivity?
        fun initExam(bean: ExamIntroduceBean)//初始化
        fun initExamState(examState:Int)
        fun toBuy()//购买
        fun toCheckProtocol()//前往协议页
        fun updateStatus()
        fun generatingQuestion()
        fun noticeError(msg: String?)
        fun initRecordId(recordId:Long)
    }
    /**
     * The presenter is bound to a nullable View through BasePresenter.
     */
    interface  Presenter: BasePresenter<View?>{
        fun checkExamStatus(examId:String,paperId:Long)
        fun checkExamCondition(examId:String,examType:Int,dataBean: ExamIntroduceBean.DataBean)
        fun toCreateGeneratingExam(examId:String,examType:Int,paperId:Long)
        //跳转答题
        fun toGeneratingExam(faceVerifyCommonCheckBean: FaceVerifyCommonCheckBean,examId:String,examType:Int,paperId:Long,recordId:Long)
    }
}
