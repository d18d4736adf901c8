/*
 * Suspend-style Retrofit GET that returns shipment tracking as an Express payload, with the
 * carrier's shipper_code and the parcel's logistic_code both sent as query parameters.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.Express;
import com.norbelia.total.bean.NetDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AGExpressApi {

    @GET("/api/v1/admin/app/express/getExpress")
    Object getExpress(@Query("shipper_code") String shipper_code,
                   @Query("logistic_code") String logistic_code,
                      Continuation<? super NetDataResponse<Express>> continuation);
}
