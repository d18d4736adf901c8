/*
 * Single method the activity component implements to fill an AGWeatherActivity's injected members.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGWeatherActivity to inject AGWeatherActivity; the activity component implements it.
 */
public interface AGWeatherActivity_GeneratedInjector {
  void injectAGWeatherActivity(AGWeatherActivity aGWeatherActivity);
}
