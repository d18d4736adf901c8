/*
 * A single-method contract: its implementer receives the pay-result activity and fills that
 * activity's injected members.
 */
package com.norbelia.total.activity.pay;

/**
 * Called by Hilt_AGWXPayEntryActivity to inject AGWXPayEntryActivity; the activity component implements it.
 */
public interface AGWXPayEntryActivity_GeneratedInjector {
  void injectAGWXPayEntryActivity(AGWXPayEntryActivity aGWXPayEntryActivity);
}
