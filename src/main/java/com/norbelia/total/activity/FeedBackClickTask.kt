/*
 * Runnable that sends a blocking form POST and passes one outcome to the UI thread. run collects
 * app and device fields and reduces the reply to an error string, where null means success. That
 * single value then picks the branch taken on the main thread.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.common.ApiConstant
import com.norbelia.total.net.AGNetModule
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.PhoneUtil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Legacy feedback submit (FeedBackActivity): runs on a worker thread, posts the feedback with the
 * device info to the feedback endpoint, then on the main thread either finishes the screen or
 * re-enables the submit view and shows the error.
 */
class FeedBackClickTask(
    private val activity: Activity,
    private val content: String,
    private val contact: String,
    private val view: View
) : Runnable {

    override fun run() {
        // Any exception while building, sending or parsing becomes the error text.
        val error: String? = try {
            val body = FormBody.Builder()
                .add("package_name", activity.packageName)
                .add("content", content)
                .add("contact", contact)
                .add("app_name", AppUtils.getAppName(activity))
                .add("model", PhoneUtil.getMobileModel(activity))
                .add("app_version", AppUtils.getVersionName(activity))
                .add("android_version", PhoneUtil.getSystemVersion())
                .add("device_unique_id", DeviceUtils.getUniqueDeviceId(activity))
                .build()
            // Trailing '/' characters are removed from the base, so the joined URL has no doubled
            // slash when the path starts with one.
            val request = Request.Builder()
                .url(AGNetModule.provideBaseUrl().trimEnd('/') + ApiConstant.AppApi.FEED_BACK)
                .post(body)
                .build()
            // execute blocks until the reply arrives, which is why this must not run on the main
            // thread; use closes the response.
            OkHttpClient().newCall(request).execute().use { response ->
                val result = Gson().fromJson(response.body?.string(), NetResponse::class.java)
                // Success needs a body that parses with code 20000. Otherwise the error is the
                // server's message, or the HTTP reason phrase when the body is empty.
                if (result != null && result.code == 20000) null else (result?.message ?: response.message)
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        activity.runOnUiThread {
            if (error == null) {
                Toaster.show(R.string.feedback_success)
                activity.finish()
            } else {
                view.isEnabled = true
                view.isClickable = true
                Toaster.show(error)
            }
        }
    }
}
