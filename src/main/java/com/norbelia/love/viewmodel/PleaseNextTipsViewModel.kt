/*
 * Exposes app configuration as Compose state and requests tips for the logged-in user, calling
 * back on success; neither method returns a value.
 */
package com.norbelia.love.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.network.NetApiService
import app.network.api.RequestBuilder
import app.passport.PassportManager
import com.norbelia.love.bean.AppInfo
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class PleaseNextTipsViewModel(
    private val netApiService: NetApiService,
) : BaseNetViewModel() {

    /**
     * Null until a load succeeds; the empty failure callback leaves it unchanged.
     */
    val appInfoState = mutableStateOf<AppInfo?>(null)

    /**
     * 加载应用配置信息
     */
    fun loadAppInfo() {
        RequestBuilder().loadAppInfo(
            { appInfoState.value = it },
            {},
        )
    }

    /**
     * 拉取提示，成功后回调 onSuccess
     */
    fun fetchTipsThen(
        onSuccess: () -> Unit,
    ) {
        launchNetRequest(
            {
                // The user id is sent in its string form.
                netApiService.fetchTips(
                    PassportManager.getInstance().getUserId().toString(),
                )
            },
            {
                onSuccess()
            },
        )
    }
}
