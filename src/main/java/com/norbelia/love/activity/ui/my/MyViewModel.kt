package com.norbelia.love.activity.ui.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norbelia.love.bean.UserInfo
import com.norbelia.love.common.PassportManager
import com.norbelia.love.net.usecase.PassportUseCase

import io.reactivex.disposables.CompositeDisposable

class MyViewModel : ViewModel() {

    private val _text = MutableLiveData<UserInfo>()
    private val _error = MutableLiveData<Throwable>()
    var dataList : LiveData<UserInfo>  = _text
    var error : LiveData<Throwable>  = _error

    val mDisposable = CompositeDisposable()
    init {

        // Runs once per ViewModel instance, so a configuration change reuses the result instead of
        // fetching again.
        val subscribe = PassportUseCase().refreshUserInfo(PassportManager.getInstance().getUid())
           .subscribe(
                {
                    // A null result is dropped, and dataList keeps its previous value.
                    it?.let {
                        _text.value = it
                    }
                },
                {
                    _error.value = it
                }
            )


        mDisposable.add(subscribe)
    }

    override fun onCleared() {
        super.onCleared()

    }
}
