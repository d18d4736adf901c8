/*
 * Sends user feedback, together with app and device details, through AGRepository using
 * launchNetRequest, and turns the result into plain success and failure callbacks.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.repository.AGRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGSettingViewModel(val mAGRepository: AGRepository) : BaseNetViewModel() {

    fun feedBack(packageName: String, content: String, contact: String, appName: String, model: String, appVersion: String, androidVersion: String, deviceUniqueId: String,
                 onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        launchNetRequest(
            requestBlock = { mAGRepository.feedBack(packageName, content, contact, appName, model, appVersion, androidVersion, deviceUniqueId) },
            successBlock = { onSuccess() },
            errBlock = { code: Int, msg: String -> onFailed(msg) })
    }
}
