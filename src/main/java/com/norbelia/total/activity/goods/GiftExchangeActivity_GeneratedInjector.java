/*
 * One-method contract the activity component implements to set the injected members of a
 * GiftExchangeActivity instance.
 */
package com.norbelia.total.activity.goods;

/**
 * Called by Hilt_GiftExchangeActivity to inject GiftExchangeActivity; the activity component implements it.
 */
public interface GiftExchangeActivity_GeneratedInjector {
  void injectGiftExchangeActivity(GiftExchangeActivity giftExchangeActivity);
}
