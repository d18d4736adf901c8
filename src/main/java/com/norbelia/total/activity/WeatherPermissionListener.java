package com.norbelia.total.activity;

import aa.k_2;
import aa.l_2;

import com.norbelia.total.bean.AdminParams;

import java.util.List;

/**
 * Forwards a grant, with the params and activity fixed at construction, to the weather activity's
 * handler; a denial goes to k_2.a with this listener.
 */
public final class WeatherPermissionListener implements l_2 {
    public final AdminParams adminParams;
    public final AGWeatherActivity activity;

    public WeatherPermissionListener(AdminParams adminParams, AGWeatherActivity activity) {
        this.adminParams = adminParams;
        this.activity = activity;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        AGWeatherActivity$initData$1$1.onPermissionsGranted(this.adminParams, this.activity, list, allGranted);
    }

    @Override
    public void onDenied(List list, boolean permanent) {
        k_2.a(this, list, permanent);
    }
}
