/*
 * Builds the HTTP headers and the User-Agent string sent with network requests, from the
 * application context, device utilities and the stored token. addHeaders reads userAgent, so the
 * User-Agent header also depends on privacy consent.
 */
package com.norbelia.total.common

import android.os.Build
import android.text.TextUtils
import com.norbelia.total.AGBase
import com.norbelia.total.AnGuo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.UmUtils
import java.net.URLEncoder

object AGConstant {
    /**
     * As a getter, the map is rebuilt on every read and picks up any token saved since the last
     * call. LinkedHashMap keeps the headers in insertion order.
     */
    val addHeaders: Map<String, String>
        get() {
            val context = AGBase.mContext
            val headers: MutableMap<String, String> = LinkedHashMap()
            headers["User-Agent"] = userAgent
            headers["Package-Name"] = context.packageName
            headers["Device-Unique-Id"] = DeviceUtils.getUniqueDeviceId(context)
            headers["Apikey"] = "123456"
            // Authorization is added only when a non-empty token exists.
            if (!TextUtils.isEmpty(TokenManager.getToken())) {
                headers["Authorization"] = TokenManager.getToken()!!
            }
            return headers
        }

    val userAgent: String
        get() {
            var userAgent = ""
            val context = AGBase.mContext
            // Until the privacy policy is agreed, no system or device data is read, and the
            // User-Agent header is sent with no content.
            if (!AnGuo.isAgreePrivacyPolicy()) {
                return userAgent
            }
            var sysUserAgent = System.getProperty("http.agent")
            if (sysUserAgent == null || sysUserAgent.length == 0) {
                sysUserAgent =
                    "(Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ")"
            }
            val buffer = StringBuffer()
            val length = sysUserAgent.length
            // 遍历系统UA,逐字符确认是否符合HTTP协议
            for (i in 0 until length) {
                val c = sysUserAgent[i]
                // Only printable ASCII, 0x20 to 0x7E, is kept as it is. Any other character is
                // percent-encoded; for example, a tab becomes %09.
                if (c.code > 0x1F && c.code < 0x7F) {
                    buffer.append(c)
                } else {
                    buffer.append(URLEncoder.encode(c.toString()))
                }
            }
            buffer.append(" AppVer/" + DeviceUtils.getVersionName(context))
            buffer.append(" Channel/" + UmUtils.getUmChannel())
            if (AGBase.mDebug) {
                buffer.append(" BuildType/debug")
            }
            userAgent = buffer.toString()
            return userAgent
        }


    // 云存储相关配置
    const val AG_QN_PUBLIC: String = "https://storage-public.example/"
    const val EXPRESS_AD_ASPECT: Float = 0.5f
}
