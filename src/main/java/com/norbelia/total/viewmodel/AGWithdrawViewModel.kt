/*
 * Holds Compose state for a points total, the result of a withdrawal check and one matched
 * withdrawal method, and fills it through repository calls passed to launchNetRequest. Binding an
 * account and withdrawing each send a key-value map, then on success call refresh, which reloads
 * the total and the check, before the caller's callback runs. withdraw reads its phone and account
 * ids from the last check result, so checkPhone needs to have succeeded first. changePhone calls
 * refresh from the login flow's callback.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGWithdrawViewModel constructor(
    val mAGIntegralRepository: AGIntegralRepository,
    val mAGWithdrawRepository: AGWithdrawRepository
) : BaseNetViewModel() {

    private val TAG = "AGWithdrawViewModel"

    /**
     * Holds total_fraction from the rank response, and stays 0 until getIntegral succeeds.
     */
    val mIntegralTotal = mutableStateOf(0L)
    val withDrawCheck: MutableState<WithDrawCheck?> = mutableStateOf(null)
    val alipayWithDrawMethod: MutableState<WithDrawMethod?> = mutableStateOf(null)

    fun bindAccount(
        appCompatActivity: AppCompatActivity,
        account: String,
        name: String,
        withdraw_method_id: Int,
        phone_id: Int,
        onSuccess: () -> Unit = { }
    ) {
        val map = HashMap<String, Any>()
        map["account"] = account
        map["name"] = name
        map["withdraw_method_id"] = withdraw_method_id
        map["phone_id"] = phone_id
        launchNetRequest(requestBlock = { mAGWithdrawRepository.bindAccount(map) }, successBlock = {
            refresh(appCompatActivity)
            onSuccess()
        })
    }

    fun changePhone(appCompatActivity: AppCompatActivity) {
        AGLoginUtils.startLogin(appCompatActivity) {
            refresh(appCompatActivity)
        }
    }

    fun checkPhone() {
        // Cleared first so the UI sees null while the request is pending, and it stays null if the
        // request fails.
        withDrawCheck.value = null
        launchNetRequest(requestBlock = { mAGWithdrawRepository.check() }, successBlock = {
            withDrawCheck.value = it.data
            alipayWithDrawMethod.value = null
            val alipayMethod = it.data.methods.find {
                // Exact string match on method_name, so any other spelling leaves
                // alipayWithDrawMethod null.
                it.method_name == "支付宝"
            }
            if (alipayMethod != null) {
                alipayWithDrawMethod.value = alipayMethod
            }
        })
    }

    fun getIntegral(context: Context) {
        val uniqueId: String = DeviceUtils.getUniqueDeviceId(context)
        val appName = DeviceUtils.getAppName(context)
        launchNetRequest(requestBlock = {
            mAGIntegralRepository.integralRank(
                uniqueId,
                context.packageName,
                appName
            )
        }, successBlock = {
            mIntegralTotal.value = it.data.total_fraction
        })
    }

    /**
     * Called after each successful bind or withdraw and from the login callback to re-sync both
     * pieces of state.
     */
    fun refresh(context: Context) {
        getIntegral(context)
        checkPhone()
    }

    fun withdraw(
        appCompatActivity: AppCompatActivity,
        amount: Float,
        onSuccess: () -> Unit = { }
    ) {
        val map = HashMap<String, Any>()
        map["amount"] = amount
        // Falls back to 0 when no check has loaded or it has no phone, so a withdraw before
        // checkPhone succeeds sends phone_id 0.
        val phone_id = withDrawCheck.value?.phones?.id ?: 0
        map["phone_id"] = phone_id
        val withdraw_account_id = withDrawCheck.value?.accounts?.id ?: 0
        map["withdraw_account_id"] = withdraw_account_id
        val appName = DeviceUtils.getAppName(appCompatActivity)
        map["app_name"] = appName

        launchNetRequest(requestBlock = { mAGWithdrawRepository.withdraw(map) }, successBlock = {
            refresh(appCompatActivity)
            onSuccess()
        })

    }
}
