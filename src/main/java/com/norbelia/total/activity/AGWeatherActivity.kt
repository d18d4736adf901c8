/*
 * Shows one day's weather in two passes. onCreate wires the toolbar, banner, relocate button and
 * link, then calls initData. initData loads the admin params and stores them, queries weather for
 * the server's default position and requests location permission; if the load fails, the default
 * query still runs. After the grant, onPermissionsGranted calls startLocation, which queries by
 * the last known fix and registers MyLocationObserver once. Both passes share the located flag:
 * once a position query is sent, a later default answer and later fixes are ignored until the
 * relocate button clears it.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.viewModels
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.databinding.ActivityAgweatherBinding
import com.norbelia.total.lificycler.MyLocationObserver
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGViewModel
import com.norbelia.total.viewmodel.AGWeatherViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 天气：先按默认位置（服务端按请求方）查询当天天气，取得定位权限后再按经纬度查询。
 */
@AndroidEntryPoint
class AGWeatherActivity : Hilt_AGWeatherActivity() {

    /**
     * Set in onCreate before any query callback can write to it.
     */
    lateinit var binding: ActivityAgweatherBinding

    private val TAG = "AGWeatherActivity"

    val mAGWeatherViewModel: AGWeatherViewModel by viewModels()

    val mAGViewModel: AGViewModel by viewModels()

    /** Set once the position query has been sent for a fix, so later fixes do not query again. */
    private var located = false

    /**
     * Keeps a single observer even when permission is granted again after a relocate tap.
     */
    private var locationObserverAdded = false

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            LL.e(TAG, "onLocationChanged: $location")
            // Only the first fix after located was cleared starts a query.
            if (!located) {
                queryWeatherByPosition(location)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgweatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.weather_location, binding.agToolbar, this)

        AnGuoAds.bannerAd(this, binding.flAAAD)

        // 重新定位
        binding.currentLocationIv.setOnClickListener {
            // Clearing the flag lets the next default answer and the next fix be shown again.
            located = false
            initData()
        }

        binding.rvLookOtherWeather.setOnClickListener {
            SettingPageUtils.openH5Acvitiy(
                this, OTHER_WEATHER_URL, getString(R.string.weather_look_other)
            )
        }

        initData()
    }

    private fun initData() {
        // Each query callback, success or error, dismisses the loading state.
        showLoading()
        // On failure no permission is requested, so only the default query runs.
        mAGViewModel.getNetWorkParams(packageName, onSuccess = { params ->
            AnGuoParams.setParams(params)
            queryWeather()
            // 定位权限
            XXPermissions.with(this)
                .permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request(WeatherPermissionListener(params, this))
        }, onFailed = {
            Toaster.show(it)
            queryWeather()
        })
    }

    /** Weather of the default position (the server decides it). */
    private fun queryWeather() {
        // An error is always shown as a toast, even when a position answer is already on screen.
        mAGWeatherViewModel.getDailyWeather(onSuccess = {
            dismissLoading()
            // A position answer that came first is not overwritten.
            if (!located) {
                showWeather(it)
            }
        }, onError = {
            dismissLoading()
            Toaster.show(it)
        })
    }

    private fun queryWeatherByPosition(location: Location) {
        // Set before the request is sent, so a default answer that arrives afterwards is dropped.
        // This happens, for example, when the last known fix is used while the default query is
        // still pending.
        located = true
        mAGWeatherViewModel.getDailyWeatherByPosition(
            location.latitude.toString(),
            location.longitude.toString(),
            onSuccess = {
                dismissLoading()
                showWeather(it)
            }, onError = {
                dismissLoading()
                Toaster.show(it)
            })
    }

    /**
     * Location permission granted: use the last known fix at once, and keep listening for a fresh
     * one through MyLocationObserver while this screen lives.
     */
    private fun startLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried first, then network; the result is null when neither has a cached fix.
        val lastLocation = try {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        // Without a cached fix, the screen waits for the observer's listener.
        if (lastLocation != null) {
            queryWeatherByPosition(lastLocation)
        }
        if (!locationObserverAdded) {
            locationObserverAdded = true
            lifecycle.addObserver(MyLocationObserver(this, locationListener))
        }
    }

    private fun showWeather(weather: FreeWeather) {
        binding.locationNameTv.text = weather.location
        binding.realTimeTemperatureTv.text = weather.temperature
        binding.weatherDescTv.text = weather.weather
        // The template takes the high value first, then the low one.
        binding.realTimeHighLowTemperatureTv.text =
            getString(R.string.weather_high_low, weather.temperature_high, weather.temperature_low)
        binding.winTv.text = getString(R.string.weather_wind, weather.wind)
        binding.airQualityTv.text = getString(R.string.weather_air_quality, weather.air_quality)
        binding.lastUpdateTimeTv.text = getString(R.string.weather_last_update, weather.last_update)
    }

    companion object {

        private const val OTHER_WEATHER_URL = "https://m.weather.com.cn/"

        /**
         * The location-permission callback of initData (WeatherPermissionListener), after the
         * params loaded.
         */
        @JvmStatic
        fun onPermissionsGranted(
            adminParams: AdminParams,
            activity: AGWeatherActivity,
            permissions: List<String>,
            allGranted: Boolean
        ) {
            LL.e(activity.TAG, "location granted $permissions all=$allGranted (${adminParams.package_name})")
            // The grant can arrive after the screen has closed; returning here keeps an observer
            // off a finished lifecycle.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            activity.startLocation()
        }
    }
}
