/*
 * Contract with one method through which the activity component injects an ExchangeVipActivity's
 * members.
 */
package com.norbelia.total.activity.integral;

/**
 * Called by Hilt_ExchangeVipActivity to inject ExchangeVipActivity; the activity component implements it.
 */
public interface ExchangeVipActivity_GeneratedInjector {
  void injectExchangeVipActivity(ExchangeVipActivity exchangeVipActivity);
}
