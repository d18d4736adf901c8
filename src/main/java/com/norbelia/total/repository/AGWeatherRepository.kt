package com.norbelia.total.repository

import androidx.annotation.Keep
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGWeatherApi

@Keep
class AGWeatherRepository(private val myAPi: AGWeatherApi) {

    suspend fun getDailyWeather(): NetDataResponse<FreeWeather> {
        return myAPi.getDailyWeather()
    }

    suspend fun getDailyWeatherByPosition(longitude: String, latitude: String): NetDataResponse<FreeWeather> {
        // Longitude is passed before latitude; swapping them still compiles, since both are
        // Strings.
        return myAPi.getDailyWeatherByPosition(longitude,latitude);
    }
}
