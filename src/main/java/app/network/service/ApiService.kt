/*
 * Declares the Retrofit endpoints of the love account: login, registration by phone or by WeChat
 * openid, reading and updating the profile, real-name verification, account deletion, the contact
 * form and app configuration. Callers build the service on the AnGuo base URL and call these
 * suspend functions from coroutines.
 */
package app.network.service

import com.norbelia.love.bean.AppInfo
import com.norbelia.love.bean.RealName
import com.norbelia.love.bean.UserInfo
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The love account API on the AnGuo backend (ServerUrlConfig.ANGUO_BASE_URL). Every reply is the
 * usual envelope {code, message, data}; code 20000 is success.
 */
interface ApiService {

    /** Deletes the account of user [id]. */
    @FormUrlEncoded
    @POST("/api/v1/love/user/destroy")
    suspend fun destroyAccount(@Field("user_id") id: Int): NetDataResponse<Any?>

    /** Contact form. */
    @FormUrlEncoded
    @POST("/api/v1/love/form/submit")
    suspend fun submitForm(
        @Field("id") id: String,
        @Field("message") message: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("address") address: String
    ): NetDataResponse<Any?>

    /** App configuration stored under [key]. */
    @GET("/api/v1/love/app/config")
    suspend fun fetchAppConfig(@Query("key") key: String): NetDataResponse<Any?>

    /**
     * Form-encoded phone and password login that answers the user record.
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/login")
    suspend fun login(@Field("phone") phone: String, @Field("pwd") pwd: String): NetDataResponse<UserInfo?>

    /**
     * Asks the server to send a verification code to [phone].
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/sendCode")
    suspend fun sendCode(@Field("phone") phone: String): NetDataResponse<UserInfo?>

    /** Updates the fields given in [mapField] (with "token") and answers the updated user. */
    @FormUrlEncoded
    @POST("/api/v1/love/user/update")
    suspend fun modifyUserInfo(@FieldMap mapField: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<UserInfo?>

    /**
     * Takes the user id as a query parameter. The reply may lack the token, which
     * PassportManager.updateUserInfo then copies from the session.
     */
    @GET("/api/v1/love/user/info")
    suspend fun fetchUserInfo(@Query("user_id") id: Int): NetDataResponse<UserInfo?>

    /**
     * Registers a phone and a password; reg_from is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/register")
    suspend fun register(
        @Field("phone") phone: String,
        @Field("pwd") pwd: String,
        @Field("reg_from") regFrom: String
    ): NetDataResponse<UserInfo?>

    /** Answers the user bound to the WeChat [openId]; id 0 when none is bound yet. */
    @FormUrlEncoded
    @POST("/api/v1/love/user/loginWx")
    suspend fun loginWithOpenId(@Field("wx_openid") openId: String): NetDataResponse<UserInfo?>

    /**
     * Same as register with the WeChat openid added, so the new account is bound to that openid.
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/registerWx")
    suspend fun registerWithOpenId(
        @Field("phone") phone: String,
        @Field("pwd") pwd: String,
        @Field("reg_from") regFrom: String,
        @Field("wx_openid") openId: String
    ): NetDataResponse<UserInfo?>

    /** Real-name state of user [uid] (status 1 = verified, try_time = attempts so far). */
    @GET("/api/v1/love/realname/info")
    suspend fun loadRealName(@Query("user_id") uid: Int): NetDataResponse<RealName?>

    /**
     * Submits the name and ID card of user [uid]; the reply carries the updated real-name state.
     */
    @FormUrlEncoded
    @POST("/api/v1/love/realname/submit")
    suspend fun submitRealName(
        @Field("user_id") uid: Int,
        @Field("real_name") name: String,
        @Field("id_card") idCard: String
    ): NetDataResponse<RealName?>

    /** Counts shown on the tips screen. */
    @GET("/api/v1/love/app/info")
    suspend fun appInfo(): NetDataResponse<AppInfo?>
}
