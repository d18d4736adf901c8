/*
 * Wraps two repository calls, listing package names and looking up parameters for one package, in
 * launchNetRequest. Each response's data goes to onSuccess, and only the message string goes to
 * onFailed, so the error code is dropped.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGViewModel(val mRepository: AGRepository) : BaseNetViewModel() {


    /**
     * 获取包名
     */
    fun getAllPackageNames(onSuccess: (List<AGPackageNames>) -> Unit, onFailed: (String) -> Unit) {
        launchNetRequest(
            {
                mRepository.getAllPackAgeNames()
            },
            {
                onSuccess(it.data)
            },
            { _, msg ->
                onFailed(msg)

            })
    }


    /**
     *  根据包名获取网络参数
     */
    fun getNetWorkParams(
        packageName: String,
        onSuccess: (AdminParams) -> Unit,
        onFailed: (String) -> Unit
    ) {
        launchNetRequest(
            {
                // The packageName argument passes to the repository unchanged; the result arrives
                // as it, and only it.data reaches the caller.
                mRepository.getNetWorkParams(packageName)
            },
            {
                onSuccess(it.data)
            },
            { _, msg ->
                onFailed(msg)

            })
    }

}
