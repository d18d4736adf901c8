/*
 * Sets up dependency injection for LoginPreActivity. The constructor registers a listener that
 * calls inject once a context is available. inject takes the lazily built activity component,
 * casts it to the injector interface and injects this activity. The unchecked cast means only
 * LoginPreActivity may extend this class.
 */
package com.norbelia.love.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.love.base.WhiteDarkActivity;

import di.LoginPreActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class LoginPreHiltActivity
    extends WhiteDarkActivity implements GeneratedComponentManagerHolder {

  /**
   * Created at most once, by the double-checked lock in componentManager; volatile makes the
   * published instance visible to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback fires more than once.
   */
  private boolean injected = false;

  LoginPreHiltActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through the Hilt factory, which wraps
    // the activity's default one.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginPreActivityInjector) (generatedComponent())).injectLoginPreActivity((LoginPreActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
