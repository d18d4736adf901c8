/*
 * Declares Retrofit endpoints for creating and updating payment orders. Both post form-encoded
 * fields with the Domain-Name: Domain-passport header and return an Observable of the server's
 * Response wrapper. MallUseCase reaches them through RestApiAdapter. money is sent as a Double,
 * written into the form body as its decimal text.
 */
package com.norbelia.love.net.remote

import com.norbelia.love.bean.courseSkuCodeDetail
import com.norbelia.love.net.response.Response

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * updateOrder returns Response<Any>, so callers get whatever data the server sends, with no fixed
 * type.
 */
interface ApiMallService {

    // 提交订单
    @FormUrlEncoded
    @POST("/app/lib/v1/pay/create_order.php")
    @Headers("Domain-Name: Domain-passport")
    fun createOrder(
            @Field("user_id") user_id: String, // 用户id
            @Field("app_name") app_name: String, // 购买的产品名称
            @Field("type") type: String, // wechat alipay
            @Field("pay_tag") pay_tag: String, // 商品标示
            @Field("money") money: Double, // 金额
    ): Observable<Response<courseSkuCodeDetail>>


    // 更新订单
    @FormUrlEncoded
    @POST("/app/lib/v1/pay/update_order.php")
    @Headers("Domain-Name: Domain-passport")
    fun updateOrder(
            @Field("uid") uid: String, // 用户id
            @Field("out_trade_no") out_trade_no: String, // 商户订单号
            @Field("trade_no") trade_no: String, //支付系统交易号
    ): Observable<Response<Any>>


}
