package com.norbelia.total.activity;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.ui.Modifier;

import ki.z_2;

import n0.m_2;
import n0.o_2;

import statusbar.StatusBarKt;

import t.n_2;

import theme.ThemeColors;
import theme.ThemeManager;

import viewmodel.ThemeViewModel;

import xi.q_2;

import y.b_2;

/**
 * Body passed to AppTheme. It sets the status bar colour and then lays out the theme grid.
 */
final class ThemeGridContent
        extends q_2
        implements wi.p_2 {
    final ThemeViewModel $themeViewModel;
    final AGThemeComposeActivity $activity;

    ThemeGridContent(ThemeViewModel themeViewModel, AGThemeComposeActivity activity) {
        super(2);
        this.$themeViewModel = themeViewModel;
        this.$activity = activity;
    }

    public final void renderContent(m_2 $composer, int $changed) {
        if (($changed & 0xB) == 2 && $composer.v()) {
            $composer.D();
        } else {
            if (o_2.I()) {
                // Key -957453184 matches the one AGThemeComposeActivity passes when it wraps this
                // content.
                o_2.T(-957453184, $changed, -1, "com.norbelia.total.activity.AGThemeComposeActivity.onCreate.<anonymous>.<anonymous> (AGThemeComposeActivity.kt:50)");
            }
            // The dark bar colour is used when the check passes, and the colour scheme's value
            // otherwise.
            StatusBarKt.SetStatusBarColor(n_2.a($composer, 0) ? ThemeColors.getDarkBarColor() : ThemeManager.getColorScheme().j(), false, $composer, 0, 2);
            b_2 cells = new b_2.a_2(5);
            Modifier modifier = k_2.k(Modifier.Companion, k2.h_2.f(10), 0.0f, 2, null);
            // The grid contents are built from the same view model and activity this content
            // holds.
            GridBuilder grid = new GridBuilder(this.$themeViewModel, this.$activity);
            y.i_2.a(cells, modifier, null, null, false, null, null, null, false, grid, $composer, 48, 508);
            if (o_2.I()) {
                o_2.S();
            }
        }
    }

    @Override
    public Object y0(Object object, Object object2) {
        this.renderContent((m_2) object, ((Number) object2).intValue());
        return z_2.a;
    }
}
