/*
 * Retrofit interface for three admin endpoints, all suspend functions that must be called from a
 * coroutine: a form-encoded feedback submission, a GET of admin parameters for one package, and a
 * GET of every package name. Retrofit fills form fields and query parameters from the annotated
 * arguments.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AGApi {

    // 反馈
    @POST("/api/v1/admin/app/feedback/commit")
    @FormUrlEncoded
    suspend fun feedBack(
        @Field("package_name") packName: String,
        @Field("content") content: String,
        @Field("contact") contact: String,
        @Field("app_name") appName: String,
        @Field("model") model: String,
        @Field("app_version") appVersion: String,
        @Field("android_version") androidVersion: String,
        @Field("device_unique_id") uniqueDeviceId: String
    ): NetResponse

    /**
     * Kotlin callers that omit marketType send market_type=android.
     */
    @GET("/api/v1/admin/app/admin/params")
    suspend fun netWorkParams(
        @Query("package_name") packAgeName: String,
        @Query("market_type") marketType: String = "android"
    ): NetDataResponse<AdminParams>




    /**
     * Takes no parameters; the list arrives wrapped in the shared data-response envelope.
     */
    @GET("/api/v1/admin/app/admin/allPackageName")
    suspend fun getAllPackAgeNames(): NetDataResponse<List<AGPackageNames>>

}
