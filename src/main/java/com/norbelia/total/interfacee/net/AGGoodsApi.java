/*
 * Retrofit declarations for a goods shop: listing goods, reading one item's detail, placing an
 * order, and then reading, listing and confirming orders. Each method follows the suspend
 * convention seen from Java, with a trailing Continuation and an Object return. Apart from
 * getAllOrder, every argument travels as a URL query parameter, even on POST and PUT.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.Goods;
import com.norbelia.total.bean.GoodsList;
import com.norbelia.total.bean.GoodsOrder;
import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.NetResponse;
import com.norbelia.total.bean.QQWechat;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AGGoodsApi {


    /**
     * page and size are sent as query values even though the verb is POST, and no request body is
     * declared.
     */
    @POST("/api/v1/admin/app/goods/getAllApp")
    Object getAllGoods(@Query("page") int page,
                       @Query("size") int size,
                       Continuation<? super NetDataResponse<List<Goods>>> continuation);

    /**
     * All sixteen order fields, including the delivery name, phone and address, are encoded into
     * the query string of this PUT rather than a body.
     */
    @PUT("/api/v1/admin/app/goods/order/app/commitApp")
    Object commitOrder(@Query("name") String name,
                       @Query("sub_name") String sub_name,
                       @Query("pay_type") int pay_type,
                       @Query("deal_integral") long deal_integral,
                       @Query("order_integral") long order_integral,
                       @Query("count") int count,
                       @Query("out_trade_no") String out_trade_no,
                       @Query("created_time") String created_time,
                       @Query("goods_icon_key") String goods_icon_key,
                       @Query("goods_id") long goods_id,
                       @Query("receipt_name") String receipt_name,
                       @Query("receipt_phone") String receipt_phone,
                       @Query("receipt_area") String receipt_area,
                       @Query("receipt_address") String receipt_address,
                       @Query("device_unique_id") String device_unique_id,
                       @Query("sub_goods_id") long sub_goods_id,
                       Continuation<? super NetResponse> continuation);

    /**
     * The converter serializes the map as the JSON body, so its keys become the top-level JSON
     * field names.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/admin/app/goods/order/app/getAll")
    Object getAllOrder(@Body Map<String, Object> map, Continuation<? super NetDataResponse<List<GoodsOrder>>> continuation);

    @GET("/api/v1/admin/app/goods/order/app/queryInfo")
    Object getOrderInfo(@Query("id") long id, Continuation<? super NetDataResponse<GoodsOrder>> continuation);


    /**
     * The JSON content-type header is set, yet id and device_unique_id go in the query string and
     * no body is declared.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/admin/app/goods/order/confirmOrder")
    Object confirmOrder(@Query("id") long id,
                        @Query("device_unique_id") String device_unique_id,
                        Continuation<? super NetResponse> continuation);

    @GET("/api/v1/admin/app/goods/app/queryAppInfo")
    Object queryGoodsDetail(@Query("id") long id,
                            Continuation<? super NetDataResponse<GoodsList>> continuation);


    /**
     * Same path and parameter as AGContactApi.getQQAndWechat, and it returns the same QQWechat
     * payload.
     */
    @GET("/api/v1/admin/app/contact/getWechatAndQQ")
    Object getQQWechat(@Query("package_name") String package_name,
                       Continuation<? super NetDataResponse<QQWechat>> continuation);
}
