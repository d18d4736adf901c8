/*
 * Reads identity and version facts about the device and this app for other code to report or key
 * on. getUniqueDeviceId prefers the system ANDROID_ID. Otherwise it keeps a random id in the
 * private preferences file named by PREFS, under KEY_UUID. The version getters turn a failed
 * package lookup into 0 or an empty string instead of throwing.
 */
package com.norbelia.total.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import java.util.UUID

/**
 * 设备与应用信息
 */
object DeviceUtils {

    private const val PREFS = "ag_device"
    private const val KEY_UUID = "device_unique_id"
    // The well-known ANDROID_ID shared by many early devices; it identifies nothing.
    private const val BROKEN_ANDROID_ID = "9774d56d682e549c"

    /**
     * ANDROID_ID when the system gives a usable one, otherwise a random id made once and kept in
     * the app's preferences, so the value stays the same for this install.
     */
    @SuppressLint("HardwareIds")
    fun getUniqueDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or empty value, or the broken constant, falls through to the stored id and is
        // never returned.
        if (!androidId.isNullOrEmpty() && androidId != BROKEN_ANDROID_ID) {
            return androidId
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var uuid = prefs.getString(KEY_UUID, null)
        if (uuid.isNullOrEmpty()) {
            // A random UUID without its four dashes leaves 32 hex characters. The first call saves
            // it, and every later call reads the same value back.
            uuid = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_UUID, uuid).apply()
        }
        return uuid
    }

    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun getVersionCode(context: Context): Long {
        return try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            )
        } catch (e: Exception) {
            // Any lookup failure yields 0 instead of an exception reaching the caller.
            0L
        }
    }

    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Huawei and Honor devices.
     */
    fun isHuawei(): Boolean {
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        // Matching ignores case and treats a null build field as empty, so a missing value simply
        // fails the test.
        return manufacturer.equals("huawei", true) || brand.equals("huawei", true) ||
                brand.equals("honor", true)
    }
}
