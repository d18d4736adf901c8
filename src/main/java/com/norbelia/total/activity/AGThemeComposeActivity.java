package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norbelia.total.ui.compose.components.AppThemeKt;

import ki.z_2;

import n0.m_2;
import n0.o_2;

import n3.b_2;

import theme.ColorTheme;
import theme.ThemeManager;

import viewmodel.ThemeViewModel;

import wi.p_2;

import xi.q_2;

/**
 * Activity whose Compose content is the theme grid, wrapped in AppTheme with the current theme.
 */
public final class AGThemeComposeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ThemeScreen extends q_2 implements p_2 {
            public final void renderScreen(m_2 $composer, int $changed) {
                if (($changed & 0xb) == 2 && $composer.v()) {
                    $composer.D();
                } else {
                    if (o_2.I()) {
                        o_2.T(738002174, $changed, -1,
                                "com.norbelia.total.activity.AGThemeComposeActivity.onCreate.<anonymous> (AGThemeComposeActivity.kt:48)");
                    }
                    $composer.e(-550968255);
                    ViewModelStoreOwner owner = n3.a_2.a_5.a($composer, 8);
                    // The ThemeViewModel cannot be obtained without a ViewModelStoreOwner, so
                    // composition fails here instead.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelProvider.Factory factory = j3.a_2.a(owner, $composer, 8);
                    $composer.e(564614654);
                    ViewModel viewModel = b_2.d(ThemeViewModel.class, owner, null, factory, $composer, 4168, 0);
                    $composer.O();
                    $composer.O();
                    ThemeViewModel themeViewModel = (ThemeViewModel) viewModel;
                    // The theme is read from ThemeManager's current value. Key -957453184 is the
                    // same one ThemeGridContent passes to its trace start.
                    AppThemeKt.AppTheme((ColorTheme) ThemeManager.getCurrentTheme().getValue_2(), false,
                            u0.c_2.b($composer, -957453184, true,
                            new ThemeGridContent(themeViewModel, AGThemeComposeActivity.this)), $composer, 384, 2);
                    if (o_2.I()) {
                        o_2.S();
                    }
                }
            }

            @Override
            public Object y0(Object p1, Object p2) {
                renderScreen((m_2) p1, ((Number) p2).intValue());
                return z_2.a;
            }

            ThemeScreen() {
                super(2);
            }
        }
        // Key 738002174 is the same one renderScreen passes to its trace start.
        c.a_2.b(this, null, u0.c_2.c(738002174, true, new ThemeScreen()), 1, null);
    }
}
