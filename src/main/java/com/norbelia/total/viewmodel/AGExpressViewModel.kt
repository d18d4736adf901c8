/*
 * Fetches an Express record from the repository by shipper and logistic codes through the base
 * class's request launcher, and reports the result through the caller's callbacks.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Express
import com.norbelia.total.repository.AGExpressRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGExpressViewModel(
    val mRepository: AGExpressRepository
) : BaseNetViewModel() {

    fun getExpress(
        shipperCode: String,
        logisticCode: String,
        onSuccess: (Express?) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest(
            requestBlock = {
                mRepository.getExpress(shipperCode, logisticCode)
            },
            successBlock = { onSuccess.invoke(it.data) },
            errBlock = { _, msg -> onError.invoke(msg) }
        )
    }
}
