/*
 * Retrofit calls for a points balance: adding and deducting points, reading the current totals,
 * paging through history, and creating a paid order to buy points. Every call identifies the user
 * by device_unique_id together with package_name and app_name, all sent as query parameters. Each
 * follows the suspend convention, with a trailing Continuation and an Object return.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.love.bean.courseSkuCodeDetail;
import com.norbelia.total.bean.IntegralHistory;
import com.norbelia.total.bean.IntegralInfo;
import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.NetResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AGIntegralApi {
    /**
     * reduceIntegral below takes the same parameters and differs only in its path, so mixing up
     * the two paths turns a credit into a debit.
     */
    @POST("/api/v1/admin/app/integral/addIntegral")
    Object integralAdd(@Query("fraction") long fraction,
                       @Query("device_unique_id") String device_unique_id,
                       @Query("subject") String subject,
                       @Query("package_name") String package_name,
                       @Query("app_name") String app_name,
                       Continuation<? super NetResponse> continuation);

    @POST("/api/v1/admin/app/integral/reduceIntegral")
    Object integralReduce(@Query("fraction") long fraction,
                          @Query("device_unique_id") String device_unique_id,
                          @Query("subject") String subject,
                          @Query("package_name") String package_name,
                          @Query("app_name") String app_name,
                          Continuation<? super NetResponse> continuation);

    @GET("/api/v1/admin/app/integral/getInfo")
    Object integralRank(@Query("device_unique_id") String device_unique_id,
                        @Query("package_name") String package_name,
                        @Query("app_name") String app_name,
                        Continuation<? super NetDataResponse<IntegralInfo>> continuation);

    /**
     * The payload is a plain List inside NetDataResponse, with page and size as query values and
     * no total count in the declared type.
     */
    @GET("/api/v1/admin/app/integral/historyList")
    Object integralHistoryList(@Query("device_unique_id") String device_unique_id,
                               @Query("package_name") String package_name,
                               @Query("app_name") String app_name,
                               @Query("page") int page,
                               @Query("size") int size,
                               Continuation<? super NetDataResponse<List<IntegralHistory>>> continuation);


    /**
     * money is a double, so it reaches the URL as Java's decimal text for that value, for example
     * 6.0 rather than 6. The reply type courseSkuCodeDetail comes from another package.
     */
    @POST("/api/v1/admin/app/order/integral/createOrder")
    Object createIntegralOrder(@Query("package_name") String package_name,
                               @Query("app_name") String app_name,
                               @Query("device_unique_id") String device_unique_id,
                               @Query("integral") long integral,
                               @Query("type") String type,
                               @Query("pay_app_id") String pay_app_id,
                               @Query("money") double money,
                               @Query("subject") String subject,
                               Continuation<? super NetDataResponse<courseSkuCodeDetail>> continuation);

}
