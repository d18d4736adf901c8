/*
 * Launch screen that, once base creation is done, calls AnGuo.INSTANCE.startMain with MainActivity
 * as the target.
 */
package com.norbelia.love.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;

public final class SplashActivity extends AGBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnGuo.INSTANCE.startMain(this, MainActivity.class);
    }
}
