/*
 * One suspend-style Retrofit GET that fetches QQ and WeChat contact details for an app, keyed by
 * package_name in the query string.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.NetDataResponse;
import com.norbelia.total.bean.QQWechat;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AGContactApi {

    @GET("/api/v1/admin/app/contact/getWechatAndQQ")
    Object getQQAndWechat(@Query("package_name") String package_name,
                          Continuation<? super NetDataResponse<QQWechat>> continuation);
}
