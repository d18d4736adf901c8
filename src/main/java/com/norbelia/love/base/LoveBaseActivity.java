/*
 * Abstract layer over AGBaseActivity that only passes creation to the parent, adding no behavior.
 */
package com.norbelia.love.base;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;

public abstract class LoveBaseActivity extends AGBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
