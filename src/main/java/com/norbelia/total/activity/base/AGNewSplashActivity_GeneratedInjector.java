/*
 * One-method contract the activity component implements to set the injected members of an
 * AGNewSplashActivity.
 */
package com.norbelia.total.activity.base;

/**
 * Called by Hilt_AGNewSplashActivity to inject AGNewSplashActivity; the activity component implements it.
 */
public interface AGNewSplashActivity_GeneratedInjector {
  void injectAGNewSplashActivity(AGNewSplashActivity aGNewSplashActivity);
}
