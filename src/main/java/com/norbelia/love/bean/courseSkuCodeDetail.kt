/*
 * Holds a course SKU code together with prepay reply fields such as prepay_id, sign, nonce_str and
 * timestamp, all as read-only strings.
 */
package com.norbelia.love.bean

import com.google.gson.annotations.SerializedName

/**
 * Only courseSkuCode has an explicit Gson name, and it equals the property name; the other fields
 * map by their own names.
 */
data class courseSkuCodeDetail (
	@SerializedName("courseSkuCode") val courseSkuCode : String,
	val appid : String,
	val mch_id : String,
	val nonce_str : String,
	val prepay_id : String,
	val result_code : String,
	val return_code : String,
	val return_msg : String,
	val sign : String,
	val package_value : String,
	val timestamp : String,
	val trade_type : String

)
