/*
 * Opens a fixed web page in the in-app H5 screen through SettingPageUtils, titled with the
 * phone-login string.
 */
package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.R

object AGWebPageUtils {


    fun enterLoginPage(context: Context) {
        val html = "https://docs.site.example/web/#/8/648"
        SettingPageUtils.openH5Acvitiy(context, html, context.getString(R.string.phone_login_title))
    }
}
