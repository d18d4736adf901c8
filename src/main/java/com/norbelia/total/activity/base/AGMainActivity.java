/*
 * Forwards creation and back presses to the shared AnGuo instance, handing it this activity;
 * super.onBackPressed is not called, so back handling is left to AnGuo.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.AnGuo;

public class AGMainActivity extends AGBaseActivity {
    @Override
    public void onBackPressed() {
        AnGuo.INSTANCE.onBackPressed(this,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class setup is done before AnGuo receives the
        // activity.
        AnGuo.INSTANCE.onCreate(this);
    }
}
