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

    suspend fun getDailyWeatherByPosition(latitude: String, longitude: String): NetDataResponse<FreeWeather> {
        // Latitude is passed before longitude, as the API takes them; swapping them still
        // compiles, since both are Strings.
        return myAPi.getDailyWeatherByPosition(latitude,longitude);
    }
}
