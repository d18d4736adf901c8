/*
 * Asks the server whether the logged-in user's phone number belongs to an old-version member and
 * passes the resulting flag to the caller.
 */
package com.norbelia.love.viewmodel

import app.network.NetApiService
import app.passport.PassportManager
import com.norbelia.love.bean.IsOldVip
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * 预览用户信息 ViewModel
 *
 * 检查用户是否是老会员（旧版会员）
 */
class PreviewUserInfoViewModel(
    private val netApiService: NetApiService,
) : BaseNetViewModel() {

    /**
     * 检查用户是否是老会员
     */
    fun fetchIsVip(onSuccess: (Boolean) -> Unit) {
        val currentUserInfo = PassportManager.getInstance().getUserInfo()
        // With no user info or no phone, an empty string is still sent.
        val phone = currentUserInfo?.phone ?: ""
        launchNetRequest(
            {
                netApiService.checkOldVip(phone)
            },
            {
                val data = it.data as IsOldVip
                onSuccess(data.vip)
            },
        )
    }
}
