/*
 * Copies the resultStatus, result and memo entries of the payment result map into fields returned
 * by the getters. Other keys are ignored, and a null map leaves all three fields null.
 */
package com.norbelia.love.utlis.pay.aly

import android.text.TextUtils

/**
 * Result map of Alipay PayTask.payV2: resultStatus ("9000" = paid), result (the signed response
 * JSON) and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    private var resultStatus: String? = null
    private var result: String? = null
    private var memo: String? = null

    init {
        rawResult?.forEach { (key, value) ->
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = value
                TextUtils.equals(key, "result") -> result = value
                TextUtils.equals(key, "memo") -> memo = value
            }
        }
    }

    fun getResultStatus(): String? = resultStatus

    fun getResult(): String? = result

    fun getMemo(): String? = memo

    /**
     * The braces in the template are literal text, so each value prints inside them.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
