/*
 * Collects network addresses as constants. Three BaseUrl implementations each supply a domain key
 * and a base URL for each of four environments (dev, QA, pre, online). Nested companions hold the
 * relative endpoint paths for the passport, mall and app services. Three mutable properties at the
 * end keep process-wide state in memory.
 */
package com.norbelia.love.common

object ApiConstants {

    /**
     * getDomain returns a key string rather than an address; the other four methods return full
     * base URLs, one per environment.
     */
    interface BaseUrl {
        fun getDomain(): String
        fun getDev(): String
        fun getQA(): String
        fun getPre(): String
        fun getOnline(): String
    }

    /**
     * Each override only returns its companion constant, so the same values can also be used
     * without an instance wherever a compile-time constant is required.
     */
    class PassportUrl : BaseUrl {
        override fun getDomain() = DOMAIN
        override fun getDev() = DEV
        override fun getQA() = QA
        override fun getPre() = PRE
        override fun getOnline() = ONLINE

        companion object {
            /**
             * MallUrl and AppUrl use this same key value.
             */
            const val DOMAIN = "Domain-passport"
            const val DEV = "https://www.service.example"
            const val QA = "https://www.service.example"
            const val PRE = "https://www.service.example"
            const val ONLINE = "https://www.service.example"
        }
    }

    interface PassportApi {

        companion object {
            /**
             * Login Base Url
             */
            const val LOGIN_BASE_URL = "/app/lib/v1/login"

            /**
             * Every login path here starts with LOGIN_BASE_URL; GET_USER_QINIU_TOKEN further down
             * is the one path in this group that does not.
             */
            const val LOGIN = "/app/lib/v1/login/login.php"
            const val LOGIN_SMS_MIAOYAN = "/app/lib/v1/login/auth_code.php"
            // 登录refresh
            const val REFRESH = "/app/lib/v1/login/refresh.php"

            /**
             * 修改用户信息
             */
            const val MODIFY_USER_INFO = "/app/lib/v1/login/update.php"

            /**
             * 获取七牛云token
             */
            const val GET_USER_QINIU_TOKEN = "/app/lib/v1/qiniuyun/avatar/token.php"

            /**
             * 注销用户
             */
            const val DESTORY_USER_INFO = "/app/lib/v1/login/destory.php"

            const val LOGIN_REGISTER = "/app/lib/v1/login/register.php"

        }
    }

    class MallUrl : BaseUrl {
        override fun getDomain() = DOMAIN
        override fun getDev() = DEV
        override fun getQA() = QA
        override fun getPre() = PRE
        override fun getOnline() = ONLINE

        companion object {
            const val DOMAIN = "Domain-passport"
            const val DEV = "https://www.service.example"
            const val QA = "https://www.service.example"
            const val PRE = "https://www.service.example"
            const val ONLINE = "https://www.service.example"
        }
    }

    interface MallApi {

        companion object {
            /**
             * Like the PassportApi ones, these paths carry no host and start with a slash.
             */
            const val CREATE_ORDER = "/app/lib/v1/pay/create_order.php"

            const val UPDATE_ORDER = "/app/lib/v1/pay/update_order.php"

        }
    }

    class AppUrl : BaseUrl {

        override fun getDomain() = DOMAIN

        override fun getDev() = DEV

        override fun getQA() = QA

        override fun getPre() = PRE

        override fun getOnline() = ONLINE


        companion object {
            const val DOMAIN = "Domain-passport"
            const val DEV = "https://www.service.example"
            const val QA = "https://www.service.example"
            const val PRE = "https://www.service.example"
            const val ONLINE = "https://www.service.example"
        }
    }

    /**
     * The info paths sit under /app/love, while the real-name paths sit under the shared /app/lib
     * tree.
     */
    interface AppApi {
        companion object {
            /**
             * app信息
             */
            const val APP_INFO = "/app/love/v1/appInfo/index.php"
            /**
             * 用户基本信息
             */
            const val USER_INFO = "/app/love/v1/userInfo/index.php"
            /**
             * 获取实名认证结果
             */
            const val REAL_NAME = "/app/lib/v1/realname/index.php"
            /**
             * 实名认证
             */
            const val REAL_NAME_FIRST = "/app/lib/v1/realname/first.php"

        }
    }


    /**
     * 是否可以加载接口数据  true 可用 false 不可用
     */
     var API_CAN_LOAD_DATA: Boolean = false
    /**
     * A plain var on the object, so a value set anywhere is seen process-wide and falls back to
     * false when the process restarts.
     */
    var API_QUICK_LOGON: Boolean = false

    /**
     * A mutable Double starting at 599.0; like the flags above, it lives only in memory.
     */
    var VIP_PRICE = 599.0
}
