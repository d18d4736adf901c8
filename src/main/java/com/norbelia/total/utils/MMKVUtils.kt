/*
 * Stores values in MMKV's default instance as Gson JSON text and reads them back as single
 * objects, typed lists or raw strings. Writes go through put; each reader decodes the stored
 * string for the same key, so the class used when reading must match what was stored.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV

/**
 * @Classname MMKVUtils
 */
object MMKVUtils {
    inline fun <reified T> getList(key: String): List<T> =
        getObjectList(MMKV.defaultMMKV().decodeString(key), T::class.java)

    inline fun <reified T> get(key: String): T? {
        val json = MMKV.defaultMMKV().decodeString(key)
        // A missing key and an empty stored string both give null before Gson is called.
        if (json.isNullOrEmpty()) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Each array element is converted on its own. Any exception while parsing or converting is
     * caught and its stack trace printed, and the elements added so far are returned. The result
     * is never null, only shorter or empty.
     */
    fun <T> getObjectList(json: String?, cls: Class<T>?): List<T> {
        val mList = ArrayList<T>()
        try {
            val gson = Gson()
            val jsonArry = JsonParser.parseString(json).asJsonArray
            for (jsonElement in jsonArry) {
                mList.add(gson.fromJson(jsonElement, cls))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mList
    }

    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key)

    fun put(key: String, value: Any?) {
        MMKV.defaultMMKV().encode(key, Gson().toJson(value))
    }

    fun <T> get(key: String?, type: Class<T>?): T? {
        // A missing key and an empty string both return null; otherwise Gson maps the text onto
        // type.
        val json = MMKV.defaultMMKV().decodeString(key) ?: return null
        return if (json.isEmpty()) {
            null
        } else Gson().fromJson(json, type)
    }

}
