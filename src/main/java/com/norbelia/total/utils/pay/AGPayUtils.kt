/*
 * Decides whether payment may be offered, sends a purchase to the Alipay or WeChat handler, and
 * prompts non-VIP users to upgrade. Every getter reads AnGuoParams.getNetWorkParams() again on
 * each access, so each answer reflects the parameters loaded at that moment. All of them give null
 * or false while the parameters are missing.
 */
package com.norbelia.total.utils.pay

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.AdminParams
import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.viewmodel.AGVIpViewModel

object AGPayUtils {


    val aliPayAppId: String?
        get() {
            return AnGuoParams.getNetWorkParams()?.pay_alipay_app_id
        }


    val weChatAppId: String?
        get() {
            return AnGuoParams.getNetWorkParams()?.pay_wechat_app_id
        }
    /**
     * On Huawei devices only the payment configuration counts; elsewhere, being able to show ads
     * also counts. Either way the result is ANDed with payment_switch == 1. Example: a non-Huawei
     * device with no app ids, ads usable and a switch of 1 gives true; a switch of 0 or null
     * parameters gives false.
     */
    fun canUsePay():Boolean{
        val canUsePay: Boolean


        // 如果不是华为，且又不能使用支付，则可以使用广告，具体是否可以出现广告根据用户的行为判断
        if (UmUtils.isHuaWei()) {
            canUsePay = simpleCanUsePay()
        } else {
            canUsePay = simpleCanUsePay() || AnGuoAds.canUseAd()
        }
        val netWorkParams: AdminParams? = AnGuoParams.getNetWorkParams()
        val paySwitch:Boolean = netWorkParams?.payment_switch == 1

        return canUsePay && paySwitch
    }

    val urlUserTermOfUse: String?
        get() {
            return AnGuoParams.getNetWorkParams()?.url_user_terms_of_use
        }

    /**
     * 简单判断是否可以用支付，判断条件是有没有支付宝/微信的app_id,以及服务条款
     * 来代表是否可以使用支付，所以说加载是否加载成功 没那么准确以及所以不能直接使用
     * @return Boolean
     */
    fun simpleCanUsePay(): Boolean {
        val wechatPayAppId = weChatAppId
        val alipayAppId = aliPayAppId
        val urlUserTermOfUse = urlUserTermOfUse

        // 判断每个会员过期的支付方式是否可以
        // 微信支付或者支付宝支付
        val notCanUseWechat = wechatPayAppId.isNullOrEmpty()
        val notCanUseAlipay = alipayAppId.isNullOrEmpty()
        // One non-empty id is enough; both may be missing only if the terms URL check also fails,
        // and then the whole result is false.
        val canUseWechatAlipay = notCanUseWechat.not() || notCanUseAlipay.not()
        // 是否包含服务条款
        val includeUrlUserTermOfUse = !TextUtils.isEmpty(urlUserTermOfUse)

        return  canUseWechatAlipay && includeUrlUserTermOfUse
    }




    /**
     * Type 1 goes to Alipay, which needs the view model for its result handler, and type 2 goes to
     * WeChat. Any other value does nothing.
     */
    fun pay(activity: Activity, orderInfo: CourseSkuCodeDetail, payType: Int,agVipModel: AGVIpViewModel) {
        when (payType) {
            1 -> {
                AliPay(activity,agVipModel).pay(orderInfo)
            }
            2 -> {
                WechatPay(activity).pay(orderInfo)
            }
        }
    }

    /**
     * Returns silently for VIP users, when payment is unavailable, and on Huawei devices. The
     * dialog is posted to the UI thread, so callers may run on a background thread.
     */
    fun showVipTips(activity: FragmentActivity) {
        if (AGVipUtils.isVip()) {
            return
        }
        if(canUsePay().not()){
            return
        }
        if (UmUtils.isHuaWei()) {
            return
        }
        activity.runOnUiThread {
            AGDialogUtils.showCloseAdTipsDialog(activity,object :CloseAdTipsDialogListener{
                // The true flag marks the "open VIP and watch ads" choice, and false marks the
                // plain VIP choice.
                override fun onOpenVipAndLookAdClick() {
                    SettingPageUtils.openVip(activity, true)
                }

                override fun onOpenVipClick() {
                    SettingPageUtils.openVip(activity, false)
                }

                override fun onCancelClick() {

                }

            })
        }

    }


}
