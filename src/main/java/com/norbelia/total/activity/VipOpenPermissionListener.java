package com.norbelia.total.activity;

import aa.k_2;
import aa.l_2;

import java.util.List;

/**
 * Passes grants on to VipOpenActivity.onPermissionsGranted with the held activity; a denial goes
 * to k_2.a unchanged.
 */
public final class VipOpenPermissionListener implements l_2 {
    public final VipOpenActivity activity;

    public VipOpenPermissionListener(VipOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        VipOpenActivity.onPermissionsGranted(this.activity, list, allGranted);
    }

    @Override
    public void onDenied(List list, boolean permanent) {
        k_2.a(this, list, permanent);
    }
}
