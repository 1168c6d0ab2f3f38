package com.dravadex.norbedex.basemodule.ktx

import android.content.res.Resources

/** This many dp, in pixels of the current screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
