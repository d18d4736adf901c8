/*
 * Holds one calling-code entry plus a shared list of them built from the code.json asset. Call
 * load before reading all. load resolves each locale to flag_ and name_ resources, keeps pinyin
 * only under a Chinese default locale, and sorts the list by pinyin. all returns a copy of the
 * list and destroy empties it. fromJson builds a single entry independently of the list.
 */
package com.norbelia.total.country

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Country(var pinyin: String) {
    /**
     * 国际区号
     */
    var code = 0

    /**
     * 国家/地区名称
     */
    var name: String = ""

    /**
     * 翻译后的名字
     */
    var translate: String = ""

    /**
     * 本地化区域信息
     */
    var locale: String = ""

    /**
     * 国家和地区的国旗标志的id
     */
    var flag = 0

    companion object {
        private val TAG = Country::class.java.simpleName

        /**
         * Replaced by a fresh list on each load, so repeated loads do not duplicate entries.
         */
        private var countries = ArrayList<Country>()

        /**
         * Returns null for empty or unparsable input; missing keys fall back to an empty string or
         * 0.
         */
        fun fromJson(json: String): Country? {
            if (json.isEmpty()) return null

            try {
                val jsonObject = JSONObject(json)
                val country = Country(jsonObject.optString("pinyin"))
                country.code = jsonObject.optInt("code")
                country.name = jsonObject.optString("name")
                country.translate = jsonObject.optString("translate")
                country.locale = jsonObject.optString("locale")
                country.flag = jsonObject.optInt("flag")
                return country
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }

        @Throws(IOException::class, JSONException::class)
        fun load(ctx: Context) {
            countries = ArrayList<Country>()

            val content = StringBuilder()
            val isr = InputStreamReader(ctx.getResources().getAssets().open("code.json"))
            val br = BufferedReader(isr)

            while (true) {
                val line = br.readLine()
                if (line == null) break
                content.append(line)
            }
            br.close()

            val root = JSONArray(content.toString())
            val length = root.length()
            for (i in 0..<length) {
                val codeJ = root.getJSONObject(i)

                val locale = codeJ.getString("locale")
                val flag: Int
                val translate: String
                // Names come from the lowercased locale, so "US" looks up mipmap flag_us and
                // string name_us; an unknown mipmap yields flag 0.
                if (!locale.isNullOrEmpty()) {
                    flag = ctx.resources.getIdentifier(
                        "flag_" + locale.lowercase(Locale.getDefault()),
                        "mipmap",
                        ctx.packageName
                    )
                    translate = ctx.getString(
                        ctx.resources.getIdentifier(
                            "name_" + locale.lowercase(Locale.getDefault()), "string",
                            ctx.packageName
                        )
                    )
                } else {
                    flag = 0
                    translate = ""
                }

                var pinyin = ""

                // Outside Chinese every pinyin stays empty, so the stable sort below keeps the
                // asset's order.
                if ("zh".equals(Locale.getDefault().language, ignoreCase = true)) {
                    pinyin = codeJ.getString("pinyin") ?: ""
                }

                val country = Country(pinyin)
                country.code = codeJ.getInt("code")
                // Loaded entries never carry a name, only the resource-based translation.
                country.name = ""
                country.translate = translate
                country.locale = locale
                country.flag = flag
                countries.add(country)
            }

            countries.sortWith(Comparator { lhs: Country, rhs: Country ->
                lhs.pinyin.compareTo(
                    rhs.pinyin
                )
            })
        }

        @JvmStatic
        val all: ArrayList<Country>
            get() {
                // Shallow copy: callers may reorder it freely, but the Country objects are shared.
                return ArrayList<Country>(countries)
            }

        fun destroy() {
            countries.clear()
        }
    }

    /**
     * Compares all six properties, not only the constructor's pinyin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val country = other as Country

        if (code != country.code) return false
        if (name != country.name) return false
        if (translate != country.translate) return false
        if (pinyin != country.pinyin) return false
        if (locale != country.locale) return false
        return flag == country.flag
    }

    /**
     * Hashing on code alone stays consistent with equals, since equal countries share a code.
     */
    override fun hashCode(): Int {
        return code
    }
}
