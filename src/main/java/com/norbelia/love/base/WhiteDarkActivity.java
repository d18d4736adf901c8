/*
 * Activity base that, after parent setup, sets up the status bar with the white color id and then
 * calls setStatusBarDarkTheme with true.
 */
package com.norbelia.love.base;

import android.os.Bundle;

import app.component.ColorIds;

import com.norbelia.total.utils.StatusBarUtil;

public class WhiteDarkActivity extends LoveBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
    statusBarUtil.initStatusBar(this, false, ColorIds.white);
    statusBarUtil.setStatusBarDarkTheme(this, true);
  }
}
