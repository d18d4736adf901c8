/*
 * Turns a Throwable into a message for the user. An ApiException whose code is a token or
 * user-deleted code gets the shared re-login text, any other ApiException gets its display
 * message, and everything else gets the default unknown-error text.
 */
package com.norbelia.love.net.exception;

import android.text.TextUtils;

import com.norbelia.love.common.ApiCode;

import java.util.HashMap;

public class ApiErrorCodeDesc {

    private static String TOKEN_MSG = "登录已失效，请重新登录";

    /**
     * Double-brace initialization builds an anonymous HashMap subclass; all five codes map to the
     * same message.
     */
    private static HashMap<Integer, String> error_code = new HashMap<Integer, String>() {
        {
            put(ApiCode.TOKEN_EMPTY, TOKEN_MSG);
            put(ApiCode.TOKEN_EXPIRATION, TOKEN_MSG);
            put(ApiCode.TOKEN_INVALID, TOKEN_MSG);
            put(ApiCode.TOKEN_NEED_REFRESH, TOKEN_MSG);
            put(ApiCode.USER_DELETE, TOKEN_MSG);
        }
    };

    public static String getErrorMsg(Throwable throwable) {
        String msg = "未知错误";
        if (throwable != null && throwable instanceof ApiException) {
            ApiException apiException = ((ApiException) throwable);
            msg = error_code.get(apiException.getCode());
            // Reached when get returns null for an unmapped code, or when the mapped text is
            // empty.
            if (TextUtils.isEmpty(msg)) {
                msg = apiException.getDisplayMessage();
            }
        } else if (throwable != null) {
            throwable.printStackTrace();
        }
        return msg;
    }
}
