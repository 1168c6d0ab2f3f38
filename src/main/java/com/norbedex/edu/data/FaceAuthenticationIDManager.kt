package com.norbedex.edu.data

import android.content.Context
import android.content.Intent
import com.dravadex.norbedex.view.activity.modify.FaceAuthenticationIDActivity

/**
 * Hands the real-name screen (FaceAuthenticationIDActivity) the one who waits for it: the
 * listener is told when the name and ID number are saved, and dropped when the screen closes.
 */
class FaceAuthenticationIDManager private constructor() {

    interface FaceAuthenticationIDSuccessListener {
        fun onFaceAuthenticationIDSuccess()
    }

    var listener: FaceAuthenticationIDSuccessListener? = null

    /** Opens the real-name screen; the listener hears of a successful save. */
    fun start(context: Context, listener: FaceAuthenticationIDSuccessListener?) {
        this.listener = listener
        context.startActivity(Intent(context, FaceAuthenticationIDActivity::class.java))
    }

    companion object {
        val instance: FaceAuthenticationIDManager by lazy { FaceAuthenticationIDManager() }
    }
}
