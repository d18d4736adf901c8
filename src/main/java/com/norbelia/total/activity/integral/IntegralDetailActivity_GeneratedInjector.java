/*
 * One-method contract the activity component implements to set the injected members of an
 * IntegralDetailActivity instance.
 */
package com.norbelia.total.activity.integral;

/**
 * Called by Hilt_IntegralDetailActivity to inject IntegralDetailActivity; the activity component implements it.
 */
public interface IntegralDetailActivity_GeneratedInjector {
  void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity);
}
