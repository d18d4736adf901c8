/*
 * Retrofit calls for delivery addresses: reading the default one, paging through all of them,
 * adding or updating, deleting, and attaching an address to an existing order. All parameters are
 * query values, and each method follows the suspend convention with a trailing Continuation and an
 * Object return.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.NetResponse;
import com.norbelia.total.bean.Receipt;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AGReceiptApi {


    /**
     * Writes the four receipt fields onto the order with the given id; they match the receipt
     * fields commitOrder sends when the order is placed.
     */
    @PUT("/api/v1/admin/app/goods/order/app/commitAppReceipt")
    Object commitOrderReceipt(@Query("id") long id,
                              @Query("receipt_name") String receipt_name,
                              @Query("receipt_phone") String receipt_phone,
                              @Query("receipt_area") String receipt_area,
                              @Query("receipt_address") String receipt_address,
                              @Query("device_unique_id") String device_unique_id,
                              Continuation<? super NetResponse> continuation);


    @GET("/api/v1/admin/app/goods/address/default")
    Object receiptGetDefault(@Query("device_unique_id") String device_unique_id,
                             Continuation<? super NetDataResponse<Receipt>> continuation);
    /**
     * The parameter order here is size then page, the reverse of the other paged calls, so
     * positional arguments must follow it.
     */
    @GET("/api/v1/admin/app/goods/address/getAllApp")
    Object receiptGetAllApp(@Query("device_unique_id") String device_unique_id,
                             @Query("size") int size,
                            @Query("page") int page,
                             Continuation<? super NetDataResponse<List<Receipt>>> continuation);

    @DELETE("/api/v1/admin/app/goods/address/delete")
    Object receiptDelete(@Query("id") long id,
                             Continuation<? super NetResponse> continuation);

    /**
     * A single endpoint serves both add and update. Because id and check are primitives, they are
     * always sent and id can never be left out when adding.
     */
    @POST("/api/v1/admin/app/goods/address/addOrUpdate")
    Object receiptAddUpdate(@Query("name") String name,
                            @Query("device_unique_id") String device_unique_id,
                            @Query("phone") String phone,
                            @Query("address") String address,
                            @Query("check") int check,
                            @Query("province_city_district") String province_city_district,
                            @Query("id") long id,
                            Continuation<? super NetDataResponse<Receipt>> continuation);
}
