package com.norbelia.total.activity;

import access.AccessChecker;

import com.norbelia.total.bean.ThemeModel;
import com.norbelia.total.utils.UnlockUtils;

import dialog.DialogHelper;

import ki.z_2;

import unlock.UnlockConfig;
import unlock.UnlockListener;
import unlock.UnlockPolicy;

import wi.a_2;

import xi.q_2;

final class ThemeClickHandler
        extends q_2
        implements a_2 {
    final AGThemeComposeActivity $activity;
    final ThemeModel $model;

    ThemeClickHandler(AGThemeComposeActivity activity, ThemeModel themeModel) {
        super(0);
        this.$activity = activity;
        this.$model = themeModel;
    }

    @Override
    public Object invoke() {
        handleClick();
        return z_2.a;
    }

    // Applies the theme directly when allowed, otherwise asks through a dialog first.
    public final void handleClick() {
        AGThemeComposeActivity activity = this.$activity;
        a_2 applyAction = new ThemeApplyAction($model);
        // Checks run in this order: access granted, then unlocked, then neither the unlock config
        // nor the policy active. If any of them passes, the theme applies at once.
        if (AccessChecker.INSTANCE.isGranted(activity)) {
            applyAction.invoke();
        } else {
            UnlockConfig accessibilityProxyHelper = UnlockConfig.INSTANCE;
            if (UnlockUtils.INSTANCE.isUnlocked()) {
                applyAction.invoke();
            } else {
                if (!accessibilityProxyHelper.isEnabled() && !UnlockPolicy.INSTANCE.isActive()) {
                    applyAction.invoke();
                } else {
                    // Otherwise the apply action goes to the listener, and the theme is not
                    // applied on this path.
                    UnlockListener listener = new UnlockListener(activity, "", applyAction);
                    DialogHelper.INSTANCE.showUnlockDialog(activity, "", listener);
                }
            }
        }
    }
}
