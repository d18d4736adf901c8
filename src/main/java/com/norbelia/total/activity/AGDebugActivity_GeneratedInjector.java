/*
 * The activity component implements this one method to inject the members of AGDebugActivity.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGDebugActivity to inject AGDebugActivity; the activity component implements it.
 */
public interface AGDebugActivity_GeneratedInjector {
  void injectAGDebugActivity(AGDebugActivity aGDebugActivity);
}
