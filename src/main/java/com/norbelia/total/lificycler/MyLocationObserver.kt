/*
 * Ties GPS location updates to a lifecycle owner once it is added as an observer. On ON_CREATE it
 * obtains the LocationManager and, if fine or coarse permission is granted, requests GPS updates
 * at most every 1000 ms and only after 100 m of movement. On ON_DESTROY it removes the same
 * listener.
 */
package com.norbelia.total.lificycler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * The single listener instance is passed to both the request and the removal, so removal targets
 * exactly the registration made here.
 */
class MyLocationObserver(
    val context: Context,
    val listener: LocationListener
) : LifecycleObserver {
    /**
     * Assigned before the permission check, so it stays uninitialised only if ON_CREATE never ran.
     */
    lateinit var locationManager: LocationManager

    // 在 onCreate 时开始请求位置更新
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun startGetLocation() {
        // 获取位置服务
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 精确与粗略定位权限都没有时不请求
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 没有权限，直接返回
            return
        }
        // 通过 GPS 请求位置更新，设置间隔
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1000,
            100f,
            listener
        )
    }

    // 在组件销毁时取消监听位置
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopGetLocation() {
        // 取消监听位置
        if (::locationManager.isInitialized)
            // Removes every update registered for this listener.
            locationManager.removeUpdates(listener)
    }
}
