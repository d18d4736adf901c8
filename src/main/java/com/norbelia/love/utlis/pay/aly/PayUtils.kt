/*
 * Runs an Alipay in-app purchase of the VIP item and reports the outcome to a caller-supplied
 * listener. payForAliy first asks MallUseCase to create an order for the current passport uid. The
 * returned order string goes to the SDK's PayTask on a new thread, and the result map is posted
 * back to a Handler on the calling thread. On a success status the handler parses the result JSON
 * and calls updateOrder with both trade numbers before onPaySuccess. A non-success status or an
 * update error leads to onPayFailure. showAlert is the dialog helper used for authorization
 * results.
 */
package com.norbelia.love.utlis.pay.aly

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.norbelia.love.R
import com.norbelia.love.bean.AliPayResult
import com.norbelia.love.bean.courseSkuCodeDetail
import com.norbelia.love.common.ApiConstants
import app.passport.PassportManager
import com.norbelia.love.net.usecase.MallUseCase
import com.norbelia.love.view.TipsToast
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class PayUtils {
    companion object {
        private const val TAG = "PayUtils"
        fun payForAliy(context: Activity,payLisener: OnAliPayListener) {
            val muc = MallUseCase()
            val disposable = CompositeDisposable()
            // The uid is read once, so createOrder and updateOrder both use the same user.
            val uid = PassportManager.getInstance().uid.toString()
            // These values tag Messages so handleMessage can tell a pay result (1) from an auth
            // result (2).
            val SDK_PAY_FLAG = 1
            val SDK_AUTH_FLAG = 2
            // The no-argument Handler binds to the looper of the thread that calls payForAliy.
            // That thread must have one, which usually means the UI thread, or construction
            // throws.
            val mHandler: Handler = @SuppressLint("HandlerLeak")
            object : Handler() {
                @SuppressLint("HandlerLeak")
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        SDK_PAY_FLAG -> {
                            @Suppress("UNCHECKED_CAST")
                            val payResult: PayResult = PayResult(msg.obj as Map<String, String>)
                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            val resultInfo = payResult.getResult()

                            // The status is compared as a string, so a null or missing status
                            // fails the check and counts as failure.
                            val resultStatus = payResult.getResultStatus()

                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // resultInfo must be JSON holding alipay_trade_app_pay_response
                                // with out_trade_no and trade_no. If it is not, fromJson throws
                                // inside handleMessage.
                                val data: AliPayResult =
                                    Gson().fromJson(resultInfo, AliPayResult::class.java)
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                muc.updateOrder(
                                    uid,
                                    data.alipay_trade_app_pay_response.out_trade_no,
                                    data.alipay_trade_app_pay_response.trade_no
                                ).subscribe(object : Consumer<Any> {
                                    // Success is reported only after the server accepts
                                    // updateOrder, not as soon as the SDK returns its status.
                                    override fun accept(result: Any) {
                                        if (payLisener!=null) {
                                            payLisener.onPaySuccess()
                                        }
                                    }
                                }, object : Consumer<Throwable> {

                                    // An updateOrder error shows its message as a tip, then
                                    // reports failure.
                                    override fun accept(throwable: Throwable) {
                                        TipsToast.showTips(context, throwable.message)
                                        payLisener.onPayFailure()
                                    }
                                })
                            } else {
                                // Every status other than the success value goes here with no tip
                                // shown.
                                payLisener.onPayFailure()
                            }
                        }
                        SDK_AUTH_FLAG -> {
                            @Suppress("UNCHECKED_CAST")
                            val authResult = AuthResult(msg.obj as Map<String, String>, true)
                            val resultStatus = authResult.getResultStatus()

                            // 判断resultStatus 为“9000”且result_code
                            // 为“200”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000")
                                && TextUtils.equals(authResult.getResultCode(), "200")
                            ) {
                                // The auth result's string form is appended to the localized label
                                // in both branches.
                                showAlert(
                                    context,
                                    context.getString(R.string.auth_success) + authResult
                                )
                            } else {
                                // 其他状态值则为授权失败
                                showAlert(
                                    context,
                                    context.getString(R.string.auth_failed) + authResult
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

            // The order is priced with ApiConstants.VIP_PRICE. The subscription is kept in the
            // local disposable.
            disposable.add(
                muc.createOrder(uid, "安果相亲", "1", "开通永久vip,充值扣款问题，请联系客服qq/wx:12345678", ApiConstants.VIP_PRICE)
                    .subscribe(
                        object : Consumer<courseSkuCodeDetail?> {
                            override fun accept(courseSkuCodeDetail: courseSkuCodeDetail?) {
                                // If the detail is null, no payment starts and the listener gets
                                // no callback.
                                if (courseSkuCodeDetail != null) {
                                    val payRunnable: Runnable = object : Runnable {
                                        override fun run() {
                                            // payV2 blocks until the SDK finishes, which is why it
                                            // runs on its own thread. The true argument asks the
                                            // SDK to show its loading view.
                                            val aliPay = PayTask(context)
                                            val result: Map<String, String> =
                                                aliPay.payV2(courseSkuCodeDetail.courseSkuCode, true)
                                            Log.i("msp", result.toString())
                                            // The raw result map travels in msg.obj, and
                                            // handleMessage casts it back to Map<String, String>.
                                            val msg = Message()
                                            msg.what = SDK_PAY_FLAG
                                            msg.obj = result
                                            mHandler.sendMessage(msg)
                                        }
                                    }
                                    // 必须异步调用
                                    val payThread = Thread(payRunnable)
                                    payThread.start()
                                }
                            }
                        },
                        object : Consumer<Throwable> {
                            // An order-creation error only shows a tip; neither listener method is
                            // called.
                            override fun accept(throwable: Throwable) {
                                TipsToast.showTips(context, throwable.message)
                            }
                        }
                    )


            )

        }

        /**
         * 提示消息框
         *
         */
        internal fun showAlert(ctx: Context, info: String, onDismiss: DialogInterface.OnDismissListener ?= null) {
            // The positive button has no listener, so it just closes the dialog. onDismiss, when
            // given, runs on any dismissal.
            AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show()
        }
        /**
         * onPayFailure can run on the handler's thread or on whatever thread updateOrder's
         * observable delivers its result on. Both paths are possible, so implementations should
         * not assume the thread.
         */
        interface OnAliPayListener{
            fun onPaySuccess()
            fun onPayFailure()
        }
    }

}
