/*
 * Stores VIP info as JSON under "vip_info" in the default MMKV instance and answers permanent and
 * active VIP checks from it. It also builds plan titles and gates features. In debug mode the
 * action runs directly. Otherwise the action goes through a rewarded-ad dialog. vipUnLockFunction
 * first checks a per-feature unlock flag.
 */
package com.norbelia.total.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.config.AnguoConfig
import com.tencent.mmkv.MMKV

/**
 * vip 工具
 */
object AGVipUtils {

    /**
     * 获取 VIP 信息
     */
    private fun getVipInfo(): VIPInfo? {
        val info = MMKV.defaultMMKV().decodeString("vip_info", "")
        // A missing or empty entry returns null, which isPermanentVip and isVip both treat as
        // false.
        if (info == null || info.isEmpty()) {
            return null
        }
        return GsonUtils.getJsonInit().fromJson(info, VIPInfo::class.java)
    }

    /**
     * 判断是否是永久VIP
     */
    fun isPermanentVip(): Boolean {
        val vipInfo = getVipInfo()
        if (vipInfo != null) {
            return vipInfo.permanent_vip
        }
        return false
    }

    /**
     * 判断是否是有效 VIP
     */
    fun isVip(): Boolean {
        val vipInfo = getVipInfo()
        return vipInfo?.vip_status ?: false
    }

    /**
     * 保存 VIP 信息
     */
    fun saveVip(vipStatus: VIPInfo) {
        val jsonInit = GsonUtils.getJsonInit()
        // Makes a round trip through Gson so that only the fields VIPInfo deserializes are saved.
        val json = GsonUtils.beanToJson(jsonInit.fromJson(jsonInit.toJson(vipStatus), VIPInfo::class.java))
        MMKV.defaultMMKV().encode("vip_info", json)
    }

    /**
     * 获取标题
     */
    fun getSubject(context: Context, value: Int, tips: String): String {
        // Values 1 to 4 select price labels and 5 selects the one-day label. Example: value 2 with
        // tips "A" gives "A-" plus the price_2 text, then "vip " and the contacts text, with no
        // space before "vip".
        var title = ""
        when (value) {
            1 -> {
                title = tips + "-" + context.resources.getString(R.string.radio_vip_price_1)
            }
            2 -> {
                title = tips + "-" + context.resources.getString(R.string.radio_vip_price_2)
            }
            3 -> {
                title = tips + "-" + context.resources.getString(R.string.radio_vip_price_3)
            }
            4-> {
                title = tips + "-" + context.resources.getString(R.string.radio_vip_price_4)
            }
            5-> {
                title = tips + "-" + context.resources.getString(R.string.one_day)
            }
            else -> {
                title = "没处理的情况"
            }
        }
        return title + "vip " + context.resources.getString(R.string.wecaht_qq_contacts)
    }

    fun vipFunction(activity: FragmentActivity, doSomeThing:()->Unit = {}) {

        // Debug builds skip the ad and run the action immediately.
        if (AnguoConfig.isDebug(activity)) {
            doSomeThing()
            return
        }
        // Passes an empty key, so no per-feature flag is involved.
        AnGuoAds.dialogRewardAd(activity, "", doSomeThing)
    }

    fun vipUnLockFunction(activity: FragmentActivity,funName:String, doSomeThing:()->Unit = {}) {

        if (AnguoConfig.isDebug(activity)) {
            doSomeThing()
            return
        }
        // An empty funName skips the unlock check and always shows the ad. This method only reads
        // the flag.
        if (!TextUtils.isEmpty(funName)) {

            val b = MMKV.defaultMMKV().decodeBool(funName, false)

            if (b) {
                // 已解锁
                doSomeThing()
                return
            }
        }


        // Passes funName on, so the ad dialog receives the feature key.
        AnGuoAds.dialogRewardAd(activity, funName, doSomeThing)
    }
}
