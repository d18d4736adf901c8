/*
 * Single method the activity component implements to fill the injected members of a
 * WithDrawActivity.
 */
package com.norbelia.total.activity.integral;

/**
 * Called by Hilt_WithDrawActivity to inject WithDrawActivity; the activity component implements it.
 */
public interface WithDrawActivity_GeneratedInjector {
  void injectWithDrawActivity(WithDrawActivity withDrawActivity);
}
