/*
 * Sends the user back to login when the server answers with the deleted-user code or one of the
 * token codes (empty, invalid, expired, needs refresh); every other code is ignored. It reads the
 * Application from GranaryConfig, so GranaryConfig.init must run first.
 */
package com.norbelia.love.net;

import android.util.Log;

import app.passport.PassportManager;
import com.norbelia.love.common.ApiCode;

public class ApiCodeHandler implements ApiErrorCodeHandler {
    private static final String TAG = "ApiCodeHandler";

    @Override
    public void handleCode(int code) {
        if (code == ApiCode.USER_DELETE || code == ApiCode.TOKEN_NEED_REFRESH || code == ApiCode.TOKEN_EMPTY || code == ApiCode.TOKEN_INVALID || code == ApiCode.TOKEN_EXPIRATION) {
            Log.e(TAG, "handleCode: "+code);
            PassportManager.getInstance().doLogin(GranaryConfig.getApp());
        }
    }
}
