/*
 * Click callback for a theme cell, created and remembered by GridItemContent. It builds a
 * ThemeApplyAction for the model and runs it at once when AccessChecker grants the activity or
 * UnlockUtils reports unlocked. It also runs it at once when UnlockConfig is disabled and
 * UnlockPolicy is inactive; otherwise an unlock dialog is shown.
 */
package com.norbelia.total.activity;

import access.AccessChecker;

import com.norbelia.total.bean.ThemeModel;
import com.norbelia.total.utils.UnlockUtils;

import dialog.DialogHelper;

import kotlin.Unit;

import unlock.UnlockConfig;
import unlock.UnlockListener;
import unlock.UnlockPolicy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ThemeClickHandler
        extends Lambda
        implements Function0 {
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
        return Unit.INSTANCE;
    }

    // Applies the theme directly when allowed, otherwise asks through a dialog first.
    public final void handleClick() {
        AGThemeComposeActivity activity = this.$activity;
        // Built before any check, so the same action serves the direct paths and the dialog
        // listener.
        Function0 applyAction = new ThemeApplyAction($model);
        if (AccessChecker.INSTANCE.isGranted(activity)) {
            applyAction.invoke();
        } else {
            UnlockConfig accessibilityProxyHelper = UnlockConfig.INSTANCE;
            if (UnlockUtils.INSTANCE.isUnlocked()) {
                applyAction.invoke();
            } else {
                // Both must be off for an immediate apply: either UnlockConfig enabled or
                // UnlockPolicy active sends the click to the dialog.
                if (!accessibilityProxyHelper.isEnabled() && !UnlockPolicy.INSTANCE.isActive()) {
                    applyAction.invoke();
                } else {
                    // The apply action is handed to the listener rather than run here, and empty
                    // strings fill both text arguments.
                    UnlockListener listener = new UnlockListener(activity, "", applyAction);
                    DialogHelper.INSTANCE.showUnlockDialog(activity, "", listener);
                }
            }
        }
    }
}
