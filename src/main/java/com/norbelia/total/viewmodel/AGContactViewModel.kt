/*
 * Fetches QQ and WeChat contact data for a package through AGContactRepository and reports the
 * result through caller-supplied callbacks rather than observable state.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.QQWechat
import com.norbelia.total.repository.AGContactRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGContactViewModel(val mRepository: AGContactRepository) : BaseNetViewModel() {

    fun getQQAndWechat(packageName: String, onSuccess: (QQWechat?) -> Unit, onError: (String) -> Unit) {
        launchNetRequest(requestBlock = {
            mRepository.getQQAndWechat(packageName)
        },
            successBlock = {
                onSuccess.invoke(it.data)
            },
            errBlock = { _, msg ->
                onError.invoke(msg)
            }
        )
    }
}
