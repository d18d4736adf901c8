/*
 * Adds a no-action-bar theme on top of the themed base, and makes the root view fit system windows
 * once the activity starts.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.utils.StatusBarUtil;

public class AGToolbarThemeActivity extends AGThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is already in place when the parent's status bar
        // setup runs.
        setTheme(R.style.AGNoBarTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.INSTANCE.setRootViewFitsSystemWindows(this);
    }
}
