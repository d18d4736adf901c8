package com.norbelia.love.activity.ui.my

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norbelia.love.bean.UserInfo
import app.network.api.AccountRepository
import app.passport.PassportManager

class MyViewModel : ViewModel() {

    private val _userInfo = MutableLiveData<UserInfo?>()
    private val _error = MutableLiveData<String?>()
    var userInfo : LiveData<UserInfo?>  = _userInfo
    var error : LiveData<String?>  = _error

    fun getUserInfoData(): LiveData<UserInfo?> = userInfo

    fun getMessageData(): LiveData<String?> = error

    /**
     * Fetches the signed-in user again. The reply is saved before it is posted, so observers that
     * read PassportManager's copy see the new status. Nothing is fetched while signed out.
     */
    fun loadUserInfo() {
        val passport = PassportManager.getInstance()
        if (!passport.isLoggedIn()) return
        AccountRepository.requireInstance().fetchUserInfo(passport.getUid(), {
                    // A null result is dropped, and userInfo keeps its previous value.
                    it?.let {
                        // The refresh reply may leave the token out; the session's token stays.
                        if (TextUtils.isEmpty(it.token)) it.token = passport.token ?: ""
                        passport.saveUserInfo(it)
                        _userInfo.value = it
                    }
                },
                { message, _ ->
                    _error.value = message
                }
            )
    }
}
