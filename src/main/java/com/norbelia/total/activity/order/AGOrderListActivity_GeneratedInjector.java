/*
 * A single-method contract: its implementer receives the order-list activity and fills that
 * activity's injected members.
 */
package com.norbelia.total.activity.order;

/**
 * Called by Hilt_AGOrderListActivity to inject AGOrderListActivity; the activity component implements it.
 */
public interface AGOrderListActivity_GeneratedInjector {
  void injectAGOrderListActivity(AGOrderListActivity aGOrderListActivity);
}
