/*
 * Reports whether the app is debuggable by testing the FLAG_DEBUGGABLE bit of its application
 * info.
 */
package com.norbelia.total.config

import android.content.Context
import android.content.pm.ApplicationInfo
import com.norbelia.total.AGBase

object AnguoConfig {

    fun isDebug(context: Context = AGBase.mContext): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
