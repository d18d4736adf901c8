/*
 * Two suspend-style GETs that return a FreeWeather payload: one takes no parameters, and the other
 * sends latitude and longitude as strings in the query.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.FreeWeather;
import com.norbelia.total.bean.NetDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AGWeatherApi {

    @GET("/api/v1/admin/app/weather/query")
    Object getDailyWeather(Continuation<? super NetDataResponse<FreeWeather>> continuation);


    @GET("/api/v1/admin/app/weather/queryPosition")
    Object getDailyWeatherByPosition(@Query("latitude") String latitude,@Query("longitude") String longitude,Continuation<? super NetDataResponse<FreeWeather>> continuation);

}
