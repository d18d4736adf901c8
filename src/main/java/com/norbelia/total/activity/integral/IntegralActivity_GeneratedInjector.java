/*
 * The activity component implements this one method to inject the members of an IntegralActivity.
 */
package com.norbelia.total.activity.integral;

/**
 * Called by Hilt_IntegralActivity to inject IntegralActivity; the activity component implements it.
 */
public interface IntegralActivity_GeneratedInjector {
  void injectIntegralActivity(IntegralActivity integralActivity);
}
