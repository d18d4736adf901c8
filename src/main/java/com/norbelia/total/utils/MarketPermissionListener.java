/*
 * Permission callback that keeps a market utility, admin params and activity from construction. On
 * grant it forwards them, with the callback's permission list and flag, to
 * AGMarketUtils.handleCheckUpdatePermission.
 */
package com.norbelia.total.utils;

import com.hjq.permissions.OnPermissionCallback;

import android.app.Activity;

import com.norbelia.total.bean.AdminParams;

import java.util.List;

public final class MarketPermissionListener implements OnPermissionCallback {

    public final AGMarketUtils marketUtils;

    public final AdminParams adminParams;

    public final Activity activity;

    /**
     * Arguments are stored without checks and are only read when permissions are granted.
     */
    public MarketPermissionListener(AGMarketUtils marketUtils, AdminParams adminParams, Activity activity) {
        this.marketUtils = marketUtils;
        this.adminParams = adminParams;
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A denial takes the callback's default handling.
        OnPermissionCallback.super.onDenied(permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        // The handler is static, so the utility instance is passed explicitly as its first
        // argument, ahead of the stored fields and the callback's own two values.
        AGMarketUtils.handleCheckUpdatePermission(
                marketUtils,
                adminParams,
                activity,
                permissions,
                all
        );
    }
}
