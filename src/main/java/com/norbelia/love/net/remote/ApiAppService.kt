/*
 * Declares Retrofit endpoints for real-name verification, app information and paged user lists,
 * each returning an RxJava Observable of the server's Response wrapper. Every call here carries
 * the header Domain-Name: Domain-passport. ApiUseCase gets this interface through RestApiAdapter
 * and unwraps each Response.
 */
package com.norbelia.love.net.remote

import com.norbelia.love.bean.AppInfo
import com.norbelia.love.bean.RealName
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.net.response.Response

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiAppService {


    @FormUrlEncoded
    @POST("/app/lib/v1/realname/index.php")
    @Headers("Domain-Name: Domain-passport")
    fun realName(
            @Field("user_id") user_id: String, // 用户id
            @Field("real_name") real_name: String, // 用户名
            @Field("id_card") id_card: String // 用户身份证
    ): Observable<Response<RealName>>

    @GET("/app/love/v1/appInfo/index.php")
    @Headers("Domain-Name: Domain-passport")
    fun getAppInfo(): Observable<Response<AppInfo>>


    /**
     * The page number is sent as a form field, and the reply is the list of UserInfo for that
     * page.
     */
    @FormUrlEncoded
    @POST("/app/love/v1/userInfo/index.php")
    @Headers("Domain-Name: Domain-passport")
    fun getUserInfo(
            @Field("page") page: Int
    ): Observable<Response<List<UserInfo>>>

    @FormUrlEncoded
    @POST("/app/lib/v1/realname/first.php")
    @Headers("Domain-Name: Domain-passport")
    fun realNameFirst(
            @Field("user_id") user_id: String // 用户id
    ): Observable<Response<RealName>>
}
