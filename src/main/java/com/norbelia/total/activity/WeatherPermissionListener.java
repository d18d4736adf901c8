package com.norbelia.total.activity;

import com.hjq.permissions.OnPermissionCallback;

import com.norbelia.total.bean.AdminParams;

import java.util.List;

/**
 * Forwards a grant, with the params and activity fixed at construction, to the weather activity's
 * handler; a denial goes to the callback's default onDenied.
 */
public final class WeatherPermissionListener implements OnPermissionCallback {
    public final AdminParams adminParams;
    public final AGWeatherActivity activity;

    public WeatherPermissionListener(AdminParams adminParams, AGWeatherActivity activity) {
        this.adminParams = adminParams;
        this.activity = activity;
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        AGWeatherActivity.onPermissionsGranted(this.adminParams, this.activity, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean permanent) {
        OnPermissionCallback.super.onDenied(permissions, permanent);
    }
}
