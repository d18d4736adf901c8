/*
 * Contract with one method through which the activity component injects a VipOpenActivity's
 * members.
 */
package com.norbelia.total.activity;

/**
 * Called by Hilt_VipOpenActivity to inject VipOpenActivity; the activity component implements it.
 */
public interface VipOpenActivity_GeneratedInjector {
  void injectVipOpenActivity(VipOpenActivity vipOpenActivity);
}
