/*
 * Starts UMConfigure with the app key and channel read from manifest metadata, and reports that
 * channel to other code. The channel checks compare it with a fixed name, ignoring case.
 */
package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.AGBase
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计; 渠道取自 manifest 的 UMENG_CHANNEL。
 */
object UmUtils {

    private const val TAG = "UmUtils"

    /**
     * Full init, after the privacy policy was agreed (AnGuo.init only pre-inits).
     */
    fun init(context: Context, debug: Boolean) {
        // Logging is set from the debug flag before init, outside the try.
        UMConfigure.setLogEnabled(debug)
        try {
            UMConfigure.init(
                context,
                ManifestUtils.getMetadata(context, "UMENG_APPKEY"),
                ManifestUtils.getMetadata(context, "UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        } catch (e: Throwable) {
            // Analytics must never stop the app from starting.
            LL.e(TAG, "init: $e")
        }
    }

    fun getUmChannel(): String {
        return ManifestUtils.getMetadata(AGBase.mContext, "UMENG_CHANNEL")
    }

    /**
     * True only when the channel string equals the compared literal, ignoring case.
     */
    fun isHuaWei(): Boolean = getUmChannel().equals("huawei", true)

    fun isVivo(): Boolean = getUmChannel().equals("vivo", true)
}
