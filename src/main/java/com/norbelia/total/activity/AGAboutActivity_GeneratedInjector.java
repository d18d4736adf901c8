/*
 * Contract with one method through which the activity component injects an AGAboutActivity's
 * members.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGAboutActivity to inject AGAboutActivity; the activity component implements it.
 */
public interface AGAboutActivity_GeneratedInjector {
  void injectAGAboutActivity(AGAboutActivity aGAboutActivity);
}
