/*
 * Declares one void method that receives the LoginPreActivity instance, so any injection must act
 * on that object.
 */
package di;

import com.norbelia.love.activity.LoginPreActivity;

/**
 * Called by LoginPreHiltActivity to inject LoginPreActivity; the activity component implements it.
 */
public interface LoginPreActivityInjector {
  void injectLoginPreActivity(LoginPreActivity loginPreActivity);
}
