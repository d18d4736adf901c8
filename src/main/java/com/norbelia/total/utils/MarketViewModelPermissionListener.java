/*
 * Permission callback for the open-or-download path. It mirrors the check-update listener but
 * holds a view model and package name instead of admin params, and calls a different static
 * handler.
 */
package com.norbelia.total.utils;

import com.hjq.permissions.OnPermissionCallback;

import android.app.Activity;

import com.norbelia.total.viewmodel.AGViewModel;

import java.util.List;

/**
 * Keeps the view model and package name from construction. On grant it passes them, with the other
 * fields, to handleOpenOrDownPermission.
 */
public final class MarketViewModelPermissionListener implements OnPermissionCallback {

    public final AGMarketUtils marketUtils;

    public final AGViewModel viewModel;

    public final String packageName;

    public final Activity activity;

    /**
     * The package name is kept as given and is only used once the grant arrives.
     */
    public MarketViewModelPermissionListener(AGMarketUtils marketUtils, AGViewModel viewModel, String packageName, Activity activity) {
        this.marketUtils = marketUtils;
        this.viewModel = viewModel;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A refusal falls back to the interface's default handling, so this class adds no reaction
        // of its own to a denial.
        OnPermissionCallback.super.onDenied(permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        // The argument order must match the handler: utility instance, view model, package name,
        // activity, then the permission list and flag from the callback.
        AGMarketUtils.handleOpenOrDownPermission(
                marketUtils,
                viewModel,
                packageName,
                activity,
                permissions,
                all
        );
    }
}
