package com.norbelia.love.net;

import android.util.Log;

import app.passport.PassportManager;

public class ApiCodeHandler implements ApiErrorCodeHandler {
    private static final String TAG = "ApiCodeHandler";

    @Override
    public void handleCode(int code) {
        // Only these codes lead to doLogin. GranaryConfig.init must have run first so that getApp
        // is set.
        if (code == -100 || code == -200 || code == -201 || code == -202 || code == -203) {
            Log.e(TAG, "handleCode: "+code);
            PassportManager.getInstance().doLogin(GranaryConfig.getApp());
        }
    }
}
