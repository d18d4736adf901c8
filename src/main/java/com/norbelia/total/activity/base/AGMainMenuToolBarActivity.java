/*
 * Forwards creation and back presses to the shared AnGuo instance, in the same way as
 * AGMainActivity, but on top of the ad and menu base class.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.AnGuo;

// 需要显示 广告 和菜单的 主窗口
public class AGMainMenuToolBarActivity extends AGMenuAdActivity {
    private final String TAG = "AGMainActivity";

    @Override
    public void onBackPressed() {
        AnGuo.INSTANCE.onBackPressed(this,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the base class setup is finished before AnGuo receives this
        // activity.
        AnGuo.INSTANCE.onCreate(this);
    }
}
