/*
 * Wraps the login and logout flows. Logout first shows a dialog. The request to the view model
 * carries the stored phone, area code, device id and package name. onLogoutSuccess runs from the
 * view model's callback. Login shows a bottom dialog and passes its result on.
 */
package com.norbelia.total.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.norbelia.total.bean.LoginResponse
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.viewmodel.AGLoginViewModel

object AGLoginUtils {
    private val AG_LOGIN_PARAMS = "AGLoginUtils"


    fun logOut(context: Context, loginViewModel: AGLoginViewModel, onLogoutSuccess: () -> Unit) {
        // The request is built inside this dialog's action lambda, so nothing is sent when the
        // dialog is shown.
        AGDialogUtils.logout(context) {
            loginViewModel.logout(
                AGUserUtils.getLoginPhone(),
                deviceUniqueId = DeviceUtils.getUniqueDeviceId(context),
                packageName = context.packageName,
                areaCode = AGUserUtils.getAreaCode()
            ) {
                onLogoutSuccess.invoke()
            }
        }
    }

    fun startLogin(activity: FragmentActivity, onLoginSuccess: (LoginResponse?) -> Unit) {
        // as? turns any result that is not a LoginResponse, null included, into null instead of
        // throwing.
        AGBottomDialogUtils.showLogin(activity) { onLoginSuccess(it as? LoginResponse) }
    }


}
