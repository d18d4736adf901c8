/*
 * The activity component implements this one method to inject the members of ExpressActivity.
 */
package com.norbelia.total.activity.express;

/**
 * Called by Hilt_ExpressActivity to inject ExpressActivity; the activity component implements it.
 */
public interface ExpressActivity_GeneratedInjector {
  void injectExpressActivity(ExpressActivity expressActivity);
}
