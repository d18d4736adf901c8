/*
 * Exposes receipt operations (commit against an order, add or update, delete, paged listing,
 * default lookup) as callback-style calls. Each method runs the matching AGReceiptRepository call
 * through launchNetRequest from BaseNetViewModel. It then maps the outcome onto the caller's
 * onSuccess or onError. Error codes are always dropped, so callers only ever see the message
 * string. Where the response carries data, that payload is forwarded as is and may be null.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.Receipt
import com.norbelia.total.repository.AGReceiptRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * The repository is the only collaborator, and every request goes through it.
 */
class  AGReceiptViewModel(val mRepository: AGReceiptRepository): BaseNetViewModel() {

    /**
     * Arguments reach the repository in the same order. The success body is ignored, so onSuccess
     * carries no data.
     */
    fun commitOrderReceipt(id: Long, receiptName:String, receiptPhone:String, receiptArea:String, receiptAddress:String, deviceUniqueId:String,
                           onSuccess:() ->Unit,
                           onError:(msg:String)->Unit){
        launchNetRequest(requestBlock = {
            mRepository.commitOrderReceipt(id, receiptName, receiptPhone, receiptArea, receiptAddress,deviceUniqueId)
        }, successBlock = { _: NetResponse ->
            onSuccess.invoke()
        },
            errBlock = { code: Int,msg:String ->
                onError.invoke(msg)
            })
    }
    /**
     * id defaults to -1 and, like check, is passed through unchanged. onSuccess receives the
     * response's data, which is null when none came back.
     */
    fun receiptAddUpdate(name:String, deviceUniqueId:String, phone:String, address:String, check:Int,
                         provinceCityDistrict:String, id: Long=-1,
                         onSuccess:(receiptResult:Receipt?) ->Unit,
                         onError:(msg:String)->Unit){
        launchNetRequest(requestBlock = {
        mRepository.receiptAddUpdate(name,deviceUniqueId,phone,address,check,provinceCityDistrict,id)
    }, successBlock = {
            it: NetDataResponse<Receipt> ->
            onSuccess.invoke(it.data)
        },
        errBlock = { code: Int,msg:String ->
            onError.invoke(msg)
        })
    }
    /**
     * The NetResponse body is discarded, so success only signals completion.
     */
    fun receiptDelete(id: Long,
                      onSuccess: () -> Unit,
                      onError: (msg: String) -> Unit){
        launchNetRequest(requestBlock = {
            mRepository.receiptDelete(id)
        }, successBlock = {
                _: NetResponse ->
            onSuccess.invoke()
        },
            errBlock = { code: Int,msg:String ->
                onError.invoke(msg)
            })
    }
    /**
     * size defaults to 15 but page has no default, so a caller skipping size must name page, e.g.
     * page = 1.
     */
    fun receiptGetAllApp(deviceUniqueId:String, size:Int= 15, page:Int,
                         onSuccess: (receiptDataListResult: List<Receipt?>?) -> Unit,
                         onError: (msg: String) -> Unit){
        launchNetRequest(requestBlock = {
            mRepository.receiptGetAllApp(deviceUniqueId,size,page)
        }, successBlock = {
                it: NetDataResponse<List<Receipt>> ->
            onSuccess.invoke(it.data)
        },
            errBlock = { code: Int,msg:String ->
                onError.invoke(msg)
            })
    }
    /**
     * A null data value is forwarded to onSuccess, not reported through onError.
     */
    fun receiptGetDefault(deviceUniqueId:String,
                          onSuccess: (receiptResult: Receipt?) -> Unit,
                          onError: (msg: String) -> Unit){
        launchNetRequest(requestBlock = {
            mRepository.receiptGetDefault(deviceUniqueId)
        }, successBlock = {
                it: NetDataResponse<Receipt> ->
            onSuccess.invoke(it.data)
        },
            errBlock = { code: Int,msg:String ->
                onError.invoke(msg)
            })
    }
}
