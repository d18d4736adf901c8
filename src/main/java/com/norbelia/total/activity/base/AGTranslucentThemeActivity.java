/*
 * Full-screen variant of the themed base: it sets its own theme first, then adds a second status
 * bar setup through SystemUtils after the parent's portrait and status bar setup.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.utils.SystemUtils;

public class AGTranslucentThemeActivity extends AGThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.FullScreenThemeAD);
        super.onCreate(savedInstanceState);
        SystemUtils.INSTANCE.setScreenByPortrait(this);
        // Runs after the parent's StatusBarUtil calls, so where the two setups touch the same
        // setting this call takes effect.
        SystemUtils.INSTANCE.initStatusBar(true, this, R.color.color_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
