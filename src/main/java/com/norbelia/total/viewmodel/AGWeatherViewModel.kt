/*
 * Fetches a FreeWeather result either without arguments or for a latitude/longitude pair. Both
 * paths run through launchNetRequest, which hands the unwrapped data to onSuccess and only the
 * message to onError.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.repository.AGWeatherRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGWeatherViewModel(val  mRepository: AGWeatherRepository) : BaseNetViewModel() {

    fun getDailyWeather(onSuccess:(FreeWeather)-> Unit,onError:(String)->Unit){
        // The failure lambda receives a code but ignores it, so callers see only msg.
        launchNetRequest(
            {
                mRepository.getDailyWeather()
            },
            {
                onSuccess(it.data)
            },
            { code, msg ->
                onError(msg)
            })
    }

    fun getDailyWeatherByPosition(latitude: String,
                                  longitude: String, onSuccess:(FreeWeather)-> Unit,onError:(String)->Unit
    ){
        launchNetRequest(
            {
               // Coordinates stay strings and go to the repository as given, latitude first.
               mRepository.getDailyWeatherByPosition(latitude, longitude)
            },
            {
                onSuccess(it.data)
            },
            { code, msg ->
                onError(msg)
            })
    }

}
