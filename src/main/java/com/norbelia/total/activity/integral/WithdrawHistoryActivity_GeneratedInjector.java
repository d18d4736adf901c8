/*
 * One-method contract the activity component implements to set the injected members of a
 * WithdrawHistoryActivity instance.
 */
package com.norbelia.total.activity.integral;

/**
 * Called by Hilt_WithdrawHistoryActivity to inject WithdrawHistoryActivity; the activity component implements it.
 */
public interface WithdrawHistoryActivity_GeneratedInjector {
  void injectWithdrawHistoryActivity(WithdrawHistoryActivity withdrawHistoryActivity);
}
