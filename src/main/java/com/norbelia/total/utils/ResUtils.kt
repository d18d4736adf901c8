/*
 * Resolves a mipmap resource id from its name in the caller's package; a result of 0 means not
 * found.
 */
package com.norbelia.total.utils

import android.content.Context

object ResUtils {

    fun getMipmapRes(
        context: Context,
        resName: String,
    ): Int {
        return context.resources.getIdentifier(resName, "mipmap", context.packageName)
    }


}
