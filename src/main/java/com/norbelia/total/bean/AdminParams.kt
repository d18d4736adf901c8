/*
 * Holds a flat, read-only record of values with no logic of its own: 47 String properties, four
 * Double prices and four Int values. Equality, copying and Java serialization come from the data
 * modifier and Serializable.
 */
package com.norbelia.total.bean

import java.io.Serializable

/**
 * Every property is a non-null val, so whatever builds an instance must supply all of them.
 * Generated equals, hashCode, toString and copy cover every constructor property. With no explicit
 * serialVersionUID, the JVM derives one from the class shape, so adding, removing or retyping a
 * property stops older serialized instances from being read back.
 */
data class AdminParams(
    val alias: String,
    val policy_url: String,
    val registration_number: String,
    val id: String,
    val name: String,
    val package_name: String,
    val params: String,
    val json_params: String,
    val version_code: String,
    val version_name: String,
    val app_desc: String,
    val logo_url: String,
    val down_app_url: String,
    val help_url: String,
    val update_str: String,
    val pangolin_app_id: String,
    val pangolin_open_screen_id: String,
    val pangolin_excitation_id: String,
    val pangolin_banner_id: String,
    val pangolin_new_insert_id: String,
    val pangolin_native_express_id: String,
    val huawei_app_id: String,
    val huawei_open_screen_id: String,
    val huawei_excitation_id: String,
    val huawei_banner_id: String,
    val huawei_insert_id: String,
    val huawei_express_id: String,
    val pangolin_gro_more_open_screen_id: String,
    val pangolin_gro_more_excitation_id: String,
    val pangolin_gro_more_banner_id: String,
    val pangolin_gro_more_insert_full_id: String,
    val pangolin_gro_more_express_id: String,
    val start_io_appid: String,
    val start_io_return_id: String,
    val apk_file_size: String,
    val market_type: String,
    val propaganda: String,
    val classification: String,
    val app_market_desc: String,
    val permission_description: String,
    val upload_time: String,
    val pay_alipay_app_id: String,
    val pay_wechat_app_id: String,
    val month_price_1: Double,
    val month_price_3: Double,
    val month_price_12: Double,
    val permanent_price: Double,
    val url_user_terms_of_use: String,
    val url_continuous_renewal: String,
    val vip_membership_privileges: String,
    val integral_privileges: String,
    val payment_switch: Int,
    val integral_switch: Int,
    val startup_strategy: Int,
    val setting_show_app_market: Int
) : Serializable
