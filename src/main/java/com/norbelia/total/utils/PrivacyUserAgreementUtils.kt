/*
 * Opens the privacy policy as a web page and the user agreement as local text. The policy needs
 * network access and a policy_url from AnGuoParams. The agreement needs neither, since its text
 * comes from a string resource formatted with the app name.
 */
package com.norbelia.total.utils

import android.app.Activity
import com.norbelia.total.R

object PrivacyUserAgreementUtils {
    private const val TAG = "PrivacyUserAgreementUti"

    /**
     * 打开隐私协议
     */
    fun openPrivacyPolicy(
        context: Activity,
        x5: Boolean = false
    ) {
        // With no network, a confirm dialog offers the system settings and nothing is opened.
        if (!NetworkUtil.isNetWorkEnable(context)) {
            com.lxj.xpopup.XPopup.Builder(context)
                .asConfirm(
                    context.getString(R.string.warning),
                    context.getString(R.string.net_err_check)
                ) {
                    NetworkUtil.GoSetting(context)
                }
                .show()
            return
        }

        val mPrivacyPolicyURL = AnGuoParams.getNetWorkParams()?.policy_url
        // A null or empty URL returns silently, with no message to the user.
        if (mPrivacyPolicyURL.isNullOrEmpty()) {
            return
        }
        // The x5 flag picks between the two page openers and defaults to false.
        if (x5) {
            SettingPageUtils.openX5H5Acvitiy(
                context, mPrivacyPolicyURL,
                context.resources.getString(R.string.privacy_policy)
            )
        } else {
            SettingPageUtils.openH5Acvitiy(
                context, mPrivacyPolicyURL,
                context.resources.getString(R.string.privacy_policy)
            )
        }
    }

    /**
     * 打开用户协议
     */
    fun openUserAgreement(context: Activity) {
        val title = context.resources.getString(R.string.user_agreement)
        var des = context.resources.getString(R.string.user_agreement_des)
        des = String.format(des, AppUtils.getAppName(context))
        SettingPageUtils.openTextAcvitiy(context, title, des)
    }
}
