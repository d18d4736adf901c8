/*
 * Sends one log entry by serializing a HashMap as the body of a suspend-style POST, answered with
 * a NetResponse.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.NetResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AGLogApi {
    @POST("/api/v1/admin/logsV2")
    Object log(@Body HashMap<String, Object> map, Continuation<? super NetResponse> continuation);

}
