/*
 * Holds the same Gson helpers as GsonUtils, built the same way except beanToJson, which passes a
 * TypeToken of the type parameter instead of the bean's runtime class.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedList

import org.json.JSONObject

object JsonUtils {

    inline fun <reified T> strToBean(str: String): T {
        return getJsonInit().fromJson(str, T::class.java)
    }

    /**
     * Returns true only when the text parses as a JSON object, since arrays and invalid text end
     * in the catch.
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
        val type = object : TypeToken<T>() {}.type
        return gson.toJson(bean, type)
    }

    fun getJsonInit(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        return gsonBuilder.create()
    }

    fun <T> getJsonByListBean(value: ArrayList<T>): String {

        val gson = Gson()

        // The list is copied into a LinkedList and written by a Gson without serializeNulls, so
        // null fields of the elements are left out.
        val type: Type = object : TypeToken<List<T>>() {}.type
        val newList: MutableList<T> = LinkedList<T>()
        newList.addAll(value)

        return gson.toJson(newList, type)
    }

    inline fun <reified T> fromJson(obj: Any?): T {

        val gson = getJsonInit()

        val msg = gson.toJson(obj)

        return gson.fromJson(msg, T::class.java)

    }

    /**
     * The map goes to JSON text and back, so its keys must match T's JSON field names for the
     * values to land.
     */
    inline fun <reified T> mapToBean(map: Map<String, Any>): T {

        val gson = getJsonInit()

        val msg = gson.toJson(map)

        return gson.fromJson(msg, T::class.java)

    }
}
