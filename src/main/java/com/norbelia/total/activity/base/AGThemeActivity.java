/*
 * Base for themed screens: after the base class onCreate it locks the screen to portrait, sets up
 * the status bar with the main color, and turns the dark status bar theme off, so every subclass
 * that calls super.onCreate gets this setup.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.utils.StatusBarUtil;
import com.norbelia.total.utils.SystemUtils;

public class AGThemeActivity extends AGBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.INSTANCE.setScreenByPortrait(this);
        StatusBarUtil.INSTANCE.initStatusBar(this, false, R.color.color_main);
        StatusBarUtil.INSTANCE.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
