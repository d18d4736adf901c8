/*
 * Converts between JSON text, maps and objects with Gson. Most calls build a fresh Gson through
 * getJsonInit, which writes null fields as JSON nulls, while getJsonByListBean uses a plain Gson
 * that leaves them out.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedList

import org.json.JSONObject

object GsonUtils {

    inline fun <reified T> strToBean(str: String): T {
        return getJsonInit().fromJson(str, T::class.java)
    }

    /**
     * Only a JSON object passes. An array such as [1] or malformed text makes JSONObject throw,
     * which gives false.
     */
    fun isJSON(str: String): Boolean {

        return try {
            JSONObject(str)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun <T> beanToJson(bean: T): String {
        val gson = getJsonInit()
        // The runtime class of bean decides which fields are written, and a null bean falls back
        // to Any's class.
        val type: Type = (bean ?: Any())::class.java
        return gson.toJson(bean, type)
    }

    fun getJsonInit(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        return gsonBuilder.create()
    }

    fun <T> getJsonByListBean(value: ArrayList<T>): String {

        val gson = Gson()

        val type: Type = object : TypeToken<List<T>>() {}.type
        val newList: MutableList<T> = LinkedList<T>()
        newList.addAll(value)

        return gson.toJson(newList, type)
    }

    /**
     * Writes obj to text and parses it back as T, so anything Gson can write, such as a map, can
     * become a T.
     */
    inline fun <reified T> fromJson(obj: Any?): T {

        val gson = getJsonInit()

        val msg = gson.toJson(obj)

        return gson.fromJson(msg, T::class.java)

    }

    inline fun <reified T> mapToBean(map: Map<String, Any>): T {

        val gson = getJsonInit()

        val msg = gson.toJson(map)

        return gson.fromJson(msg, T::class.java)

    }
}
