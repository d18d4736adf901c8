package com.norbelia.total.activity;

import com.norbelia.total.bean.ThemeModel;
import com.tencent.mmkv.MMKV;

import ki.z_2;

import theme.ColorTheme;
import theme.ThemeManager;

import wi.a_2;

import xi.q_2;

/**
 * Action that applies a picked theme once the click is allowed.
 */
final class ThemeApplyAction
        extends q_2
        implements a_2 {
    final ThemeModel $model;

    ThemeApplyAction(ThemeModel themeModel) {
        super(0);
        this.$model = themeModel;
    }

    @Override
    public Object invoke() {
        applyTheme();
        return z_2.a;
    }

    // Shows the chosen theme and stores its ordinal.
    public final void applyTheme() {
        ColorTheme colorTheme = this.$model.getColorTheme();
        ThemeManager.getCurrentTheme().setValue(colorTheme);
        // Only the ordinal is stored, so reordering the ColorTheme constants changes which theme a
        // stored value restores.
        MMKV.defaultMMKV().n("CHANGE_THEME_ORDINAL", colorTheme.ordinal());
    }
}
