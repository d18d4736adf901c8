/*
 * Applies a theme model's color theme when invoked. It publishes the theme through ThemeManager's
 * current-theme holder and saves the enum ordinal in the default MMKV store under
 * CHANGE_THEME_ORDINAL.
 */
package com.norbelia.total.activity;

import com.norbelia.total.bean.ThemeModel;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

import theme.ColorTheme;
import theme.ThemeManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ThemeApplyAction
        extends Lambda
        implements Function0 {
    final ThemeModel model;

    ThemeApplyAction(ThemeModel themeModel) {
        super(0);
        this.model = themeModel;
    }

    @Override
    public Object invoke() {
        applyTheme();
        return Unit.INSTANCE;
    }

    // Shows the chosen theme and stores its ordinal.
    public final void applyTheme() {
        // Read once, so the published theme and the stored ordinal always come from the same
        // value.
        ColorTheme colorTheme = this.model.getColorTheme();
        ThemeManager.getCurrentTheme().setValue(colorTheme);
        MMKV.defaultMMKV().encode("CHANGE_THEME_ORDINAL", colorTheme.ordinal());
    }
}
