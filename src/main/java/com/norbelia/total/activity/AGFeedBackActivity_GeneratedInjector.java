/*
 * One-method contract the activity component implements to set the injected members of an
 * AGFeedBackActivity.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGFeedBackActivity to inject AGFeedBackActivity; the activity component implements it.
 */
public interface AGFeedBackActivity_GeneratedInjector {
  void injectAGFeedBackActivity(AGFeedBackActivity aGFeedBackActivity);
}
