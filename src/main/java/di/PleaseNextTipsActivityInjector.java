/*
 * Declares a single void method taking the PleaseNextTipsActivity instance, so any injection has
 * to act on that object.
 */
package di;

import com.norbelia.love.activity.PleaseNextTipsActivity;

/**
 * Called by PleaseNextTipsHiltActivity to inject PleaseNextTipsActivity; the activity component implements it.
 */
public interface PleaseNextTipsActivityInjector {
  void injectPleaseNextTipsActivity(PleaseNextTipsActivity pleaseNextTipsActivity);
}
