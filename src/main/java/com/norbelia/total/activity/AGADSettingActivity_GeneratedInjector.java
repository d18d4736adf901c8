/*
 * One-method contract the activity component implements to set the injected members of an
 * AGADSettingActivity.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_AGADSettingActivity to inject AGADSettingActivity; the activity component implements it.
 */
public interface AGADSettingActivity_GeneratedInjector {
  void injectAGADSettingActivity(AGADSettingActivity aGADSettingActivity);
}
