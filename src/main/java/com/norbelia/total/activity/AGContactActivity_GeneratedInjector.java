/*
 * Single method the activity component implements to fill an AGContactActivity's injected members.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGContactActivity to inject AGContactActivity; the activity component implements it.
 */
public interface AGContactActivity_GeneratedInjector {
  void injectAGContactActivity(AGContactActivity aGContactActivity);
}
