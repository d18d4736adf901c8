/*
 * Retrofit calls around VIP membership: querying the current VIP state, exchanging points for VIP,
 * creating an ad-based VIP order, and creating a paid VIP order. Each is a POST whose arguments
 * all travel as query parameters, using the suspend convention with a trailing Continuation and an
 * Object return.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.love.bean.courseSkuCodeDetail;
import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.NetResponse;
import com.norbelia.total.bean.VIPInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AGVipApi {

    @POST("/api/v1/admin/app/order/vip/queryOrder")
    Object queryOrder(@Query("device_unique_id") String device_unique_id,
                      @Query("package_name") String package_name,
                      Continuation<? super NetDataResponse<VIPInfo>> continuation);

    /**
     * level is an int here but a String in createVipOrder; both reach the server as query text, so
     * 2 and "2" arrive the same way.
     */
    @POST("/api/v1/admin/app/order/vip/integralExchangeVip")
    Object integralExchangeVip(@Query("package_name") String package_name,
                               @Query("app_name") String app_name,
                               @Query("device_unique_id") String device_unique_id,
                               @Query("subject") String subject,
                               @Query("level") int level,
                               Continuation<? super NetResponse> continuation);

    @POST("/api/v1/admin/app/order/vip/createAdOrder")
    Object createADVipOrder(@Query("package_name") String package_name,
                            @Query("app_name") String app_name,
                            @Query("device_unique_id") String device_unique_id,
                            @Query("subject") String subject,
                            @Query("type") int type,
                            Continuation<? super NetResponse> continuation);

    /**
     * type and pay_app_id are strings, and money is a double sent as its decimal text. The reply
     * carries a courseSkuCodeDetail, the same type createIntegralOrder returns.
     */
    @POST("/api/v1/admin/app/order/vip/createOrder")
    Object createVipOrder(@Query("package_name") String package_name,
                          @Query("app_name") String app_name,
                          @Query("device_unique_id") String device_unique_id,
                          @Query("level") String level,
                          @Query("type") String type,
                          @Query("pay_app_id") String pay_app_id,
                          @Query("money") double money,
                          @Query("subject") String subject,
                          Continuation<? super NetDataResponse<courseSkuCodeDetail>> continuation);
}
