/*
 * Wraps ApiMallService order calls and maps camelCase parameters onto the service's field names.
 * Each Response is unwrapped through ResponseTransformer, and requests run on the IO scheduler
 * with results on the main thread.
 */
package com.norbelia.love.net.usecase

import com.norbelia.love.bean.courseSkuCodeDetail
import com.norbelia.love.net.RestApiAdapter
import com.norbelia.love.net.remote.ApiMallService
import com.norbelia.love.net.response.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MallUseCase {

    fun createOrder(
        userId: String,
        appName: String,
        type: String,
        payTag: String,
        money: Double
    ): Observable<courseSkuCodeDetail> {
        // money goes through as given, so the caller sets its precision; for example, 9.9 is
        // posted as 9.9.
        return RestApiAdapter.getRequest(ApiMallService::class.java)
            .createOrder(
                user_id = userId,
                app_name = appName,
                type = type,
                pay_tag = payTag,
                money = money,
            )
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Named arguments bind trade_no and out_trade_no by name, so their order here differs from the
     * service's without swapping them.
     */
    fun updateOrder(
        userId: String,
        out_trade_no: String,
        trade_no: String
    ): Observable<Any> {
        return RestApiAdapter.getRequest(ApiMallService::class.java)
            .updateOrder(
                uid = userId,
                trade_no = trade_no,
                out_trade_no = out_trade_no,
            )
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
