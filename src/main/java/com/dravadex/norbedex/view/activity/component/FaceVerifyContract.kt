/*
 * Contract between the face verification screen and its presenter. The View is typed on this
 * Presenter and the Presenter on this View, so each side can reach the other. The presenter runs
 * the check and writes records, and the view is told when verification passes or when its info
 * must be cleared.
 */
package com.dravadex.norbedex.view.activity.component

import com.norbedex.edu.base.BasePresenter
import com.norbedex.edu.base.BaseView
import com.norbedex.edu.net.response.bean.FaceAuthentication
import com.norbedex.edu.net.response.bean.FaceVerifyCommonCheckBean
import com.dravadex.norbedex.view.activity.base.BaseActivity

interface  FaceVerifyContract{
    interface View: BaseView<FaceVerifyContract.Presenter?> {
        fun faceVerifyComplete(bean: FaceVerifyCommonCheckBean)//人脸验证通过
        fun clearFaceVerifyInfo()
        fun getTargetId():Long
        //是否是前测
        fun isExamBefore():Boolean
        fun getBaseActivity():BaseActivity?
    }
    interface  Presenter: BasePresenter<FaceVerifyContract.View?>{
        fun companyFaceVerifyCommonCheck(examId:String)//租户 人脸验证检查 公共接口
        fun postAddRecord(errorCode: String?, imageBase64: String?, faceAuthentication: FaceAuthentication?)//人脸验证写入记录
    }
}
