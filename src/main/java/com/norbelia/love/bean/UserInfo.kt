/*
 * Holds one user's profile and account record as a flat data class. Its property names are written
 * in snake_case, as keys are. Because it implements Serializable, a whole instance can be written
 * out and read back as one object.
 */
package com.norbelia.love.bean

import java.io.Serializable

/**
 * Only id is read-only; every other property can be changed in place. equals, hashCode and copy
 * cover all 27 properties, none of which is nullable or has a default.
 */
data class UserInfo (
        var annual_income: Int,
        var avatar: String,
        var avatar_status: Int,
        var birthday: String,
        var car_production: String,
        var cohabitation: Int,
        var company: String,
        var education: Int,
        var emotional_status: Int,
        var height: String,
        var hometown: String,
        var house_property: String,
        val id: Int,
        var index_top: Int,
        var introduce_oneself_to: String,
        var nick_name: String,
        var occupation: String,
        var phone: String,
        var pwd: String,
        var reg_from: String,
        var school: String,
        var sex: Int,
        var status: Int,
        var token: String,
        var we_chat: String,
        var work_address: String,
        var wx_openid: String
): Serializable
