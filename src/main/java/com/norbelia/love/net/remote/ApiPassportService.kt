/*
 * Declares Retrofit endpoints for login, registration, profile refresh and update, account
 * deletion, one-tap phone verification and fetching an upload token. All but getQiniuToken post
 * form-encoded fields, and getQiniuToken posts with no fields. PassportUseCase wraps each call
 * with thread scheduling and Response unwrapping.
 */
package com.norbelia.love.net.remote

import com.norbelia.love.bean.SMSMiaoYan
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.bean.UserQiniuToken
import com.norbelia.love.net.response.Response

import io.reactivex.Observable

import java.util.HashMap
import java.util.Objects

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each method's Observable is cold: the request is made only when subscribed, and again on each
 * new subscription.
 */
interface ApiPassportService {


    /**
     * Unlike most calls here, this one, modifyUserInfo and getQiniuToken carry no Domain-Name
     * header.
     */
    @FormUrlEncoded
    @POST("/app/lib/v1/login/destory.php")
    fun destory(
            @Field("uid") uid: String  // 用户uid
    ): Observable<Response<Objects>>

    /**
     * Two login overloads share login.php. This one sends only the phone, and the later one also
     * sends pwd. Kotlin picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("/app/lib/v1/login/login.php")
    @Headers("Domain-Name: Domain-passport")
    fun login(
            @Field("phone") phone: String // 账号
    ): Observable<Response<UserInfo>>

    /**
     * reg_from labels where the registration came from and is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("/app/lib/v1/login/register.php")
    @Headers("Domain-Name: Domain-passport")
    fun register(
            @Field("phone") phone: String, // 注册账号
            @Field("pwd") pwd: String, //注册密码
            @Field("reg_from") reg_from: String //注册来源
    ): Observable<Response<UserInfo>>

    // 登录
    @FormUrlEncoded
    @POST("/app/lib/v1/login/login.php")
    @Headers("Domain-Name: Domain-passport")
    fun login(
            @Field("phone") phone: String, // 账号
            @Field("pwd") pwd: String
    ): Observable<Response<UserInfo>>


    // 更新
    @FormUrlEncoded
    @POST("/app/lib/v1/login/update.php")
    fun modifyUserInfo(
            @FieldMap field: HashMap<String, Any>?
    ): Observable<Response<UserInfo>>

    // 刷新用户信息
    @FormUrlEncoded
    @POST("/app/lib/v1/login/refresh.php")
    @Headers("Domain-Name: Domain-passport")
    fun refreshUserInfo(
            @Field("uid") uid: String
    ): Observable<Response<UserInfo>>

    // 秒验
    @FormUrlEncoded
    @POST("/app/lib/v1/login/auth_code.php")
    @Headers("Domain-Name: Domain-passport")
    fun getPhone(
            @Field("token") token: String?,
            @Field("op_token") op_token: String?,
            @Field("operator") operator: String?,
            @Field("md5") md5: String?,
            @Field("app_secret") app_secret: String?,
            @Field("app_key") app_key: String?
    ): Observable<Response<SMSMiaoYan>>

    // 获取七牛 key
    @POST("/app/lib/v1/qiniuyun/avatar/token.php")
    fun getQiniuToken(
    ): Observable<Response<UserQiniuToken>>


}
