/*
 * Checks whether the app is exempt from Android battery optimization and, if it is not, asks the
 * user to exempt it. Both request methods return early below API 23 or when the app is already
 * exempt. Otherwise they show the same confirm popup, whose OK button opens the system exemption
 * screen for this package. One version starts that screen directly. The other starts it for a
 * result, so the caller learns when the user comes back.
 */
package com.norbelia.total.utils.battery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import com.norbelia.total.R
import com.lxj.xpopup.impl.ConfirmPopupView

import com.lxj.xpopup.XPopup

class BatteryUtils {


    companion object {


        /**
         * Gives false when the power service is unavailable or the device is below M. The SDK
         * check runs before the call because PowerManager.isIgnoringBatteryOptimizations exists
         * only from API 23.
         */
        fun isIgnoringBatteryOptimizations(activity: Activity): Boolean {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager.isIgnoringBatteryOptimizations(
                activity.packageName
            ))
        }
        fun requestIgnoreBatteryOptimizations(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            if (isIgnoringBatteryOptimizations(activity)) {
                return
            }

            // Back press and outside touches cannot dismiss the popup, and the cancel button is
            // hidden below, so OK is the only way out of it.
            val view: ConfirmPopupView = XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(activity.getString(R.string.reqiest_necessary_background_runing),
                    activity.getString(R.string.permission_background_runing),
                    "",activity.getString(R.string.ok), {
                        // 注意此处   打开的是  package   去掉的话  是打开的 所有应用的列表
                        try {
                            // Lint flags this intent action under the BatteryLife check, so the
                            // warning is suppressed at the declaration.
                            @SuppressLint("BatteryLife")
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            intent.data = Uri.parse("package:" + activity.packageName)
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // If no activity can handle the action, the error is only printed and
                            // the user sees no further prompt.
                            e.printStackTrace()
                        }
                    }, null, true
                )
            view.isHideCancel = true
            view.show()
        }

        /**
         * Follows the same flow as the one-argument version, but the caller's onActivityResult
         * gets requestCode back when the user leaves the settings screen. That is where the caller
         * can run isIgnoringBatteryOptimizations again.
         */
        fun requestIgnoreBatteryOptimizations(activity: Activity, requestCode:Int) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            if (isIgnoringBatteryOptimizations(activity)) {
                return
            }

            val view: ConfirmPopupView = XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(activity.getString(R.string.reqiest_necessary_background_runing),
                    activity.getString(R.string.permission_background_runing),
                    "",activity.getString(R.string.ok), {
                        // 注意此处   打开的是  package   去掉的话  是打开的 所有应用的列表
                        try {
                            @SuppressLint("BatteryLife")
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            intent.data = Uri.parse("package:" + activity.packageName)
                            activity.startActivityForResult(intent, requestCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, null, true
                )
            view.isHideCancel = true
            view.show()
        }


    }


}
