/*
 * Handles payment-result messages posted to this handler. For what 1001, it wraps the map in
 * msg.obj in a PayResult, logs it, and branches on the status code. Status "9000" shows a success
 * toast and then asks the view model to query the order by device id and package name, saving VIP
 * data when some is returned. Status "6001" shows a failure toast, and any other status is
 * ignored. The activity is held only weakly, so messages that arrive after it has been collected
 * are dropped.
 */
package com.norbelia.total.hander

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.PayResult
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.viewmodel.AGVIpViewModel
import java.lang.ref.WeakReference

/**
 * The no-argument Handler constructor binds to the looper of the constructing thread, so this must
 * be created on a thread that has one.
 */
class PayHandler(activity: Activity, agVIPModel: AGVIpViewModel) : Handler() {
    var activityWeakReference = WeakReference<Activity>(activity)

    val agVIPModel: AGVIpViewModel = agVIPModel
    private val TAG = "PayHandler"

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val activity = activityWeakReference.get() ?: return
        when (msg.what) {
            1001 -> {
                @Suppress("UNCHECKED_CAST")
                val response = msg.obj as Map<String, String>
                val payResult = PayResult(response)
                payResult.result
                LL.e(TAG, "result:${payResult.result}")
                LL.e(TAG, "resultStatus:${payResult.resultStatus}")
                LL.e(TAG, "resultStatus:$payResult")
                when (payResult.resultStatus) {
                    "9000" -> {
                        Toaster.show(R.string.pay_success)

                        val uniqueDeviceId =
                            DeviceUtils.getUniqueDeviceId(context = activity)
                        val packAgename = activity.packageName

                        // The failure callback is empty, so a failed query is silent, and null
                        // data leaves the saved VIP state untouched.
                        agVIPModel.queryOrder(uniqueDeviceId, packAgename, { data ->
                            data?.let { AGVipUtils.saveVip(it) }
                        }, {})
                    }

                    "6001" -> {
                        Toaster.show(R.string.pay_failed)

                    }

                    else -> {
                        return
                    }
                }
            }

            else -> {
            }
        }

    }
}
