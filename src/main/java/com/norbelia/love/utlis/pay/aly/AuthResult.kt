/*
 * Takes three keys from the SDK's result map. It then splits the result text into name=value pairs
 * and keeps result_code, auth_code and alipay_open_id. The getters return these fields, which are
 * null when absent.
 */
package com.norbelia.love.utlis.pay.aly

import android.text.TextUtils

/**
 * Result map of Alipay AuthTask.authV2. The result text is a query string holding
 * result_code, auth_code and alipay_open_id; removeBrackets strips the "{...}" around values.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    private var resultStatus: String? = null
    private var result: String? = null
    private var memo: String? = null
    private var resultCode: String? = null
    private var authCode: String? = null
    private var alipayOpenId: String? = null

    init {
        // Keys other than resultStatus, result and memo are ignored, and a null map leaves every
        // field null.
        rawResult?.forEach { (key, value) ->
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = value
                TextUtils.equals(key, "result") -> result = value
                TextUtils.equals(key, "memo") -> memo = value
            }
        }
        result?.split("&")?.forEach { pair ->
            val index = pair.indexOf('=')
            // Each pair is split at its first '=', so a value may itself contain '='; a pair with
            // no name or no '=' is skipped.
            if (index > 0) {
                val name = pair.substring(0, index)
                var value = pair.substring(index + 1)
                // Only one double quote is removed from each end, so auth_code="ab1" gives ab1.
                if (removeBrackets) value = value.removePrefix("\"").removeSuffix("\"")
                when (name) {
                    "alipay_open_id" -> alipayOpenId = value
                    "auth_code" -> authCode = value
                    "result_code" -> resultCode = value
                }
            }
        }
    }

    fun getResultStatus(): String? = resultStatus

    fun getResultCode(): String? = resultCode

    fun getAuthCode(): String? = authCode

    fun getAlipayOpenId(): String? = alipayOpenId

    fun getMemo(): String? = memo

    fun getResult(): String? = result

    override fun toString(): String =
        "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
