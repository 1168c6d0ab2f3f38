/*
 * ARouter injector for CourseDetailSearchActivity: it copies the intent's "lessonId" string extra
 * into lessonID, keeping the current value when the intent has no extras or no such key.
 */
package com.dravadex.norbedex.view.activity.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseDetailSearchActivity$$ARouter$$Autowired` : ISyringe{
    private lateinit var serializationService: SerializationService

    override fun inject(rawTarget: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other kind of object is passed in.
        val substitute: CourseDetailSearchActivity = rawTarget as CourseDetailSearchActivity
        // getString with a default returns lessonID unchanged when the key is missing.
        substitute.lessonID = if (substitute.intent.extras == null) substitute.lessonID else substitute.intent.extras!!.getString("lessonId", substitute.lessonID)
    }
}
