/*
 * Reads and writes one string under a fixed key in MMKV's default instance. Nothing is cached, so
 * each call goes to the store.
 */
package com.norbelia.total.bean

import com.tencent.mmkv.MMKV

/**
 * Auth token sent as the Authorization header once set; kept in the default store.
 */
object TokenManager {
    private const val KEY_TOKEN = "ag_token"

    fun getToken(): String? {
        return MMKV.defaultMMKV().decodeString(KEY_TOKEN, null)
    }

    fun setToken(token: String?) {
        // Null or empty removes the key, so getToken then returns null.
        if (token.isNullOrEmpty()) {
            MMKV.defaultMMKV().removeValueForKey(KEY_TOKEN)
        } else {
            MMKV.defaultMMKV().encode(KEY_TOKEN, token)
        }
    }
}
