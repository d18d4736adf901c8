/*
 * Saves server-provided AdminParams through MMKVUtils under "ag_net_params" and answers checks
 * against it. The checks cover the channel alias list, key matches in params, a typed decode of
 * json_params and whether the app version matches. Each query rereads and reparses the stored
 * JSON. With nothing stored, every Boolean check returns false.
 */
package com.norbelia.total.utils

import com.norbelia.total.AGBase
import com.norbelia.total.bean.AdminParams
import com.google.gson.Gson

object AnGuoParams {


    fun setParams(adminParams: AdminParams){
        MMKVUtils.put("ag_net_params",adminParams)

    }

    fun getNetParamsByAlias():Boolean{
        val netWorkParams = getNetWorkParams()
        val alias = netWorkParams?.alias ?: ""
        // Splitting always yields at least one element, so the result comes from contains. A
        // missing alias gives [""], which matches only an empty channel.
        val split = alias.split("|")
        if (split.isNotEmpty()){
            return split.contains(UmUtils.getUmChannel())
        }
        return false

    }

    fun getNetParamsByParams(key:String):Boolean{
        val netWorkParams = getNetWorkParams()
        val params = netWorkParams?.params ?: ""
        val split = params.split("|")
        // Uses a substring match per segment. For example, key "ad" matches the segment "load".
        split.forEach {
            if (it.contains(key)){
                return true
            }
        }
        return false
    }

    fun <T> getNetParamsByJson(clazz:Class<T>):T{

        val netWorkParams = getNetWorkParams()
        val jsonParams = netWorkParams?.json_params
        // With nothing stored, json_params is null, and Gson returns null for null input.
        return Gson().fromJson<T>(jsonParams,clazz)
    }


    /**
     * @return 返回网络参数
     */
    fun getNetWorkParams():AdminParams?{

        val params = MMKVUtils.getString("ag_net_params")
        if (params.isNullOrEmpty()){
            return null
        }

        return Gson().fromJson(params,AdminParams::class.java)

    }

    /**
     *  判断当前版本是否与后台配置的版本一致
     */
    fun isServiceVersion():Boolean{
        // The version code is compared as a string. Both the code and the name must match, so a
        // missing value gives false.
        val versionCodeAdmin = getNetWorkParams()?.version_code
        val versionNameAdmin = getNetWorkParams()?.version_name
        val appVersionCode = AppUtils.getVersionCode(AGBase.mContext).toString()
        val appVersionName = AppUtils.getVersionName(AGBase.mContext)

       return versionCodeAdmin==appVersionCode && versionNameAdmin == appVersionName
    }
}
