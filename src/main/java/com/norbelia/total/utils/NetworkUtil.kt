/*
 * Answers whether the device has an internet-capable connection. It also opens the system network
 * settings screen, falling back to the general settings screen when the first cannot be started.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings

/**
 * 网络状态
 */
object NetworkUtil {

    /**
     * True when the active network can reach the internet.
     */
    fun isNetWorkEnable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val network = cm.activeNetwork
        if (network != null) {
            val caps = cm.getNetworkCapabilities(network)
            // Only a network with the INTERNET capability counts here. Otherwise the older
            // NetworkInfo check gets the last word.
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * 打开系统网络设置
     */
    fun GoSetting(context: Context) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        // An Activity context keeps the screen in its own task; any other context needs NEW_TASK
        // to start it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Reuses the same flags, so the fallback also works from a non-Activity context.
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(intent.flags))
        }
    }
}
