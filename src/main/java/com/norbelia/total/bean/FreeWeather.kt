package com.norbelia.total.bean

/**
 * Today's weather (weather/query, weather/queryPosition) as the weather screen shows it.
 */
data class FreeWeather(
    val location: String = "",
    val temperature: String = "",
    val temperature_high: String = "",
    val temperature_low: String = "",
    val weather: String = "",
    val wind: String = "",
    val air_quality: String = "",
    val last_update: String = ""
)
