/*
 * Retrofit calls for cash withdrawal: binding a payout account, checking withdrawal status,
 * submitting a withdrawal, and paging through past withdrawals. Bind and withdraw send a HashMap
 * as the request body, check takes no arguments, and list returns a NetPaginationResponse instead
 * of a NetDataResponse.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.NetPaginationResponse;
import com.norbelia.total.bean.NetResponse;
import com.norbelia.total.bean.WithDrawCheck;
import com.norbelia.total.bean.WithdrawHistory;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AGWithdrawApi {

    @POST("/api/v1/admin/app/withdraw/bind")
    Object bindAccount(@Body HashMap<String, Object> map,Continuation<? super NetResponse> continuation);
    @GET("/api/v1/admin/app/withdraw/check")
    Object check(Continuation<? super NetDataResponse<WithDrawCheck>> continuation);
    @POST("/api/v1/admin/app/withdraw")
    Object withdraw(@Body HashMap<String, Object> map,Continuation<? super NetResponse> continuation);
    /**
     * Only page is sent, and no size parameter is declared.
     */
    @GET("/api/v1/admin/app/withdraw/list")
    Object list(@Query("page") int page,Continuation<? super NetPaginationResponse<WithdrawHistory>> continuation);

}
