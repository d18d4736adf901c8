/*
 * Holds the request paths of the server API as compile-time strings, plus a few values shared by
 * requests. Each path joins one of two prefixes with a route. Changing a prefix therefore moves
 * every path built on it.
 */
package com.norbelia.total.common

object ApiConstant {

    /**
     * The constants sit in the interface's companion object, so callers read them as
     * ApiConstant.AppApi.NAME.
     */
    interface AppApi {

        companion object {

            /**
             * Prefix for most routes. For example, GET_ALL_APP resolves to
             * /api/v1/admin/app/goods/getAllApp.
             */
            const val baseUrl = "/api/v1/admin"

            /**
             * Prefix for UPDATE and APP_UPDATE_URL_INDEX. For example, UPDATE resolves to
             * /api/v1/open/app/admin/update.
             */
            const val baseUrlByOpen = "/api/v1/open"

            const val GET_ALL_APP = baseUrl + "/app/goods/getAllApp"

            const val NET_WORK_PARAMS = baseUrl + "/app/admin/params"

            const val APP_ADD_QQ_WECHAT = baseUrl + "/app/contact/getWechatAndQQ"

            const val ALL_PACKAGE_NAME = baseUrl + "/app/admin/allPackageName"

            const val QUERTY_GOODS_DETAIL = baseUrl + "/app/goods/app/queryAppInfo"

            // 更新
            const val UPDATE = baseUrlByOpen + "/app/admin/update"

            // =================== 积分 ===================
            // 获取积分 信息
            const val INTEGRAL_GET_INFO = baseUrl + "/app/integral/getInfo"
            // 添加积分
            const val INTEGRAL_ADD = baseUrl + "/app/integral/addIntegral"
            // 扣减积分
            const val INTEGRAL_REDUCE = baseUrl + "/app/integral/reduceIntegral"
            // 积分信息列表
            const val INTEGRAL_HISTORY_LIST = baseUrl + "/app/integral/historyList"
            // =================== 积分 ===================

            // =================== 获取天气 ===================
            // 获取天气
            const val WEATHER_POSITION = baseUrl + "/app/weather/queryPosition"
            // 获取天气
            const val WEATHER = baseUrl + "/app/weather/query"

            // =================== 创建订单 ===================
            // 开通会员
            const val CREATE_VIP_ORDER = baseUrl + "/app/order/vip/createOrder"

            // 创建广告订单
            const val CREATE_AD_ORDER = baseUrl + "/app/order/vip/createAdOrder"

            // 查询订单
            const val QUERY_ORDER = baseUrl + "/app/order/vip/queryOrder"

            // 创建积分订单
            const val CREATE_INTEGRAL_ORDER = baseUrl + "/app/order/integral/createOrder"
            // 反馈
            const val FEED_BACK = baseUrl + "/app/feedback/commit"
            // 获取收货地址
            const val RECEIPT_GET_ALL_APP = baseUrl + "/app/goods/address/getAllApp"
            // 创建收货地址
            const val RECEIPT_ADD_UPDATE = baseUrl + "/app/goods/address/addOrUpdate"
            // 删除收货地址
            const val RECEIPT_DELETE = baseUrl + "/app/goods/address/delete"
            // 默认收货地址
            const val RECEIPT_GET_DEFAULT = baseUrl + "/app/goods/address/default"
            // 提交订单商品信息
            const val APP_ORDER_COMMIT = baseUrl + "/app/goods/order/app/commitApp"

            // 提交订单商品信息
            const val APP_ORDER_COMMIT_RECEIPT = baseUrl + "/app/goods/order/app/commitAppReceipt"

            // 获取所以订单信息
            const val APP_ORDER_GET_ALL = baseUrl + "/app/goods/order/app/getAll"
            // 获取订单信息
            const val APP_ORDER_GET_INFO = baseUrl + "/app/goods/order/app/queryInfo"
            // 查询物流
            const val APP_ORDER_GET_EXPRESS = baseUrl + "/app/express/getExpress"
            // 确认订单
            const val APP_ORDER_CONFIRM_ORDER = baseUrl + "/app/goods/order/confirmOrder"
        }
    }

    /**
     * Holds a single header written as Name:value, rather than as a map entry like those in
     * AGConstant.addHeaders.
     */
    const val HEADER_JSON = "Content-Type:application/json"
    /**
     * Mutable shared state. Unlike the constants above, any code can overwrite it at run time.
     */
    var TOKEN = ""
    /**
     * This value and the one below are plain vals, set when ApiConstant is first initialized. The
     * one below joins the server base URL, the open prefix and /app/admin/index.
     */
    val APP_SHARE_URL = "https://app-share.example/#/detail"

    /**
     * Full URL of the family's app index (OtherAppActivity), on the library's server.
     */
    val APP_UPDATE_URL_INDEX =
        com.norbelia.total.net.retrofit.constant.ServerUrlConfig.ANGUO_BASE_URL + AppApi.baseUrlByOpen + "/app/admin/index"
}
