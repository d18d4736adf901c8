/*
 * Holds API result codes as integer constants: 1 means success, -200 to -203 cover token states
 * and -100 a cancelled account.
 */
package com.norbelia.love.common

interface ApiCode {
    companion object {
        const val EMPTY_CODE = 0

        // 成功
        const val SUCCESS_CODE = 1

        // 刷新 token
        const val TOKEN_NEED_REFRESH = -200

        // token 为空
        const val TOKEN_EMPTY = -201

        // token无效
        const val TOKEN_INVALID = -202

        // token过期
        const val TOKEN_EXPIRATION = -203

        // 已注销
        const val USER_DELETE = -100

    }
}
