package com.norbelia.total.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Passes grants on to VipOpenActivity.onPermissionsGranted with the held activity; a denial goes
 * to the callback's default onDenied unchanged.
 */
public final class VipOpenPermissionListener implements OnPermissionCallback {
    public final VipOpenActivity activity;

    public VipOpenPermissionListener(VipOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        VipOpenActivity.onPermissionsGranted(this.activity, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean permanent) {
        OnPermissionCallback.super.onDenied(permissions, permanent);
    }
}
