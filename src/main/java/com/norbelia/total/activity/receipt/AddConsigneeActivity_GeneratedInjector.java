/*
 * A single-method contract: its implementer receives the add-consignee activity and fills that
 * activity's injected members when called.
 */
package com.norbelia.total.activity.receipt;

/**
 * Called by Hilt_AddConsigneeActivity to inject AddConsigneeActivity; the activity component implements it.
 */
public interface AddConsigneeActivity_GeneratedInjector {
  void injectAddConsigneeActivity(AddConsigneeActivity addConsigneeActivity);
}
