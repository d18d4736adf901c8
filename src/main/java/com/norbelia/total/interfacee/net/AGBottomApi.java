/*
 * Retrofit declarations for phone-number account calls, written the way Kotlin suspend functions
 * look from Java. Each method ends with a Continuation and returns Object, which is either the
 * NetResponse or the coroutine suspension marker. Every call is a form-encoded POST, so each
 * @Field becomes a name=value pair in the request body, and all four send package_name.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.NetResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AGBottomApi {

    @FormUrlEncoded
    @POST("api/v1/user/mobile/login")
    Object login(@Field("phone") String phone,
                 @Field("device_unique_id") String device_unique_id,
                 @Field("code") String code,
                 @Field("area_code") int area_code,
                 @Field("package_name") String package_name,
                 Continuation<? super NetResponse> continuation);

    /**
     * Unlike the other three calls, deletion sends only phone and package_name, with no device id
     * and no area code.
     */
    @FormUrlEncoded
    @POST("api/v1/user/mobile/delete")
    Object delete(@Field("phone") String phone,
                  @Field("package_name") String package_name,
                  Continuation<? super NetResponse> continuation);

    @FormUrlEncoded
    @POST("api/v1/sms/sendSms")
    Object getSms(@Field("phone") String phone,
                  @Field("package_name") String package_name,
                  @Field("device_unique_id") String device_unique_id,
                  @Field("area_code") int area_code,
                  Continuation<? super NetResponse> continuation);

    @FormUrlEncoded
    @POST("api/v1/user/mobile/logout")
    Object loginOut(@Field("phone") String phone,
                    @Field("device_unique_id") String device_unique_id,
                    @Field("package_name") String package_name,
                    @Field("area_code") int area_code,
                    Continuation<? super NetResponse> continuation);

}
