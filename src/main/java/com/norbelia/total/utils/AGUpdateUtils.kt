/*
 * Builds the update-check URL from the configured base URL, a fixed path and this app's package
 * name. It then hands the URL to XUpdate, which performs the request and any update flow.
 */
package com.norbelia.total.utils

import android.app.Activity
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.xuexiang.xupdate.XUpdate

object AGUpdateUtils {

    private const val TAG = "AGUpdateUtils"

    /**
     * 更新
     */

    fun update( activity: Activity) {
        // 组装参数调用更新接口
        val baseUrl = ServerUrlConfig.ANGUO_BASE_URL
        val path = "/api/v1/open/app/admin/update"
        val query = "?market_type=android&package_name=${activity.packageName}"
        val updateUrl = baseUrl + path + query

        XUpdate.newBuild(activity).updateUrl(updateUrl).update()


    }

}
