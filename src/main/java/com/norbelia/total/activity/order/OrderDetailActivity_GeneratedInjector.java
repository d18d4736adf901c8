/*
 * A single-method contract: its implementer receives the order-detail activity and fills that
 * activity's injected members.
 */
package com.norbelia.total.activity.order;

/**
 * Called by Hilt_OrderDetailActivity to inject OrderDetailActivity; the activity component implements it.
 */
public interface OrderDetailActivity_GeneratedInjector {
  void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);
}
