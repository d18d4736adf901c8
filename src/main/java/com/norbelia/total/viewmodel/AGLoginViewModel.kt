/*
 * Drives a phone-number sign-in screen. It keeps the chosen area code in Compose state, fed by a
 * country picker dialog, and runs a once-per-second countdown as a flow. It reads a country list
 * from a bundled JSON file. It sends login, SMS-code, delete and logout requests through the
 * repository via launchNetRequest, and after delete or logout it clears stored login info before
 * calling the caller's callback.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.ListMobileCountry
import com.norbelia.total.bean.MobileCountry
import com.norbelia.total.country.Country
import com.norbelia.total.country.CountryPickerFragment
import com.norbelia.total.country.PickCountryCallback
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.AGUserUtils
import com.norbelia.total.utils.JsonUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AGLoginViewModel(val mRepository: AGBottomRepository) : BaseNetViewModel() {


    /**
     * Starts at 86 and changes only through the picker callback below; login and getSms take the
     * area code as an argument, so callers must pass this value themselves.
     */
    val areaCode = mutableStateOf<Int>(86)


    fun checkoutAreaCode(activity: FragmentActivity) {
        CountryPickerFragment
            .newInstance(object : PickCountryCallback {
                override fun onPick(country: Country) {
                    // A picked country whose flag is 0 is ignored, so the previous area code
                    // stays.
                    if (country.flag == 0) {
                        return
                    }
                    areaCode.value = country.code
                }
            })
            .show(activity.supportFragmentManager, "country")
    }

    /**
     * @param total 倒计时总数
     * @param onTick 每次数值变化的回调
     * @param onStart 启动倒计时协程的回调
     * @param onFinish 完成倒计时协程的回调
     */
    fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) = flow {
        // Counts down inclusively, so total = 3 emits 3, 2, 1, 0, which is four ticks over about
        // four seconds; a negative total emits nothing.
        for (i in total downTo 0) {
            emit(i)
            // Because of flowOn, the emit and delay run on IO, while onStart, onEach and
            // onCompletion come after flowOn and run in viewModelScope's context; the delay after
            // 0 means onFinish fires a second after the last tick.
            delay(1000)
        }
    }.flowOn(Dispatchers.IO)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(viewModelScope)


    fun getMobileCountryList(context: Context): ArrayList<MobileCountry> {
        val json = AGFileUtils.readLocalFile2Text(context, "local_country_00.json")
        // A missing or empty file yields an empty list instead of a parse attempt.
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        val jsonInit = JsonUtils.getJsonInit()
        val listCountry = jsonInit.fromJson(json, ListMobileCountry::class.java)
        return listCountry.list
    }


    /**
     * 登陆
     */
    fun login(
        phone: String,
        deviceUniqueId: String,
        code: String,
        areaCode: Int,
        packageName: String,
        onSuccess: () -> Unit
    ) {
        launchNetRequest({
            mRepository.login(
                phone = phone,
                deviceUniqueId = deviceUniqueId,
                code = code,
                areaCode = areaCode,
                packageName = packageName
            )
        }, {
            onSuccess.invoke()
        })


    }

    /**
     * 获取验证码
     */
    fun getSms(
        phone: String,
        packageName: String,
        deviceUniqueId: String,
        areaCode: Int,
        onSuccess: () -> Unit
    ) {
        launchNetRequest({
            mRepository.getSms(
                mobile = phone,
                deviceUniqueId = deviceUniqueId,
                packageName = packageName,
                areaCode = areaCode,
            )
        }, {
            onSuccess.invoke()
        })
    }

    /**
     * 删除用户
     */
    fun delete(
        phone: String,
        packageName: String,
        onSuccess: () -> Unit
    ) {
        launchNetRequest({
            mRepository.delete(
                mobile = phone,
                packageName = packageName,
            )
        }, {
            // Login info is cleared before the caller's callback runs, so the callback already
            // sees the signed-out state.
            AGUserUtils.clearLoginInfo()
            onSuccess()
        })
    }

    fun logout(
        phone: String,
        deviceUniqueId: String,
        packageName: String,
        areaCode: Int,
        onSuccess: () -> Unit
    ) {
        launchNetRequest({
            mRepository.logout(
                mobile = phone,
                deviceUniqueId = deviceUniqueId,
                packageName = packageName,
                areaCode = areaCode,
            )
        }, {
            // As with delete, local login info is cleared before onSuccess is called.
            AGUserUtils.clearLoginInfo()
            onSuccess()
        })
    }

}
