/*
 * A single-method contract: its implementer receives the receipt-list activity and fills that
 * activity's injected members.
 */
package com.norbelia.total.activity.receipt;

/**
 * Called by Hilt_ReceiptListActivity to inject ReceiptListActivity; the activity component implements it.
 */
public interface ReceiptListActivity_GeneratedInjector {
  void injectReceiptListActivity(ReceiptListActivity receiptListActivity);
}
