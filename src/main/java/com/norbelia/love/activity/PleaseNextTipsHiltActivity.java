/*
 * Injects dependencies into PleaseNextTipsActivity. A context-available listener registered in the
 * constructor triggers inject, which runs only once. inject gets the component from the lazily
 * created manager and calls the injector interface with this activity, cast without a check. Only
 * PleaseNextTipsActivity should extend this class.
 */
package com.norbelia.love.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import di.PleaseNextTipsActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PleaseNextTipsHiltActivity
    extends
    com.norbelia.total.activity.base.AGBaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Assigned once under componentLock; volatile so the unlocked first check sees a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so any later context-available callback skips injecting again.
   */
  private boolean injected = false;

  PleaseNextTipsHiltActivity() {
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
        // The second check under the lock stops two threads that both saw null from each creating
        // a manager.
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
    // Default ViewModel creation is routed through the Hilt factory, with the superclass factory
    // as the fallback it wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PleaseNextTipsActivityInjector) (generatedComponent())).injectPleaseNextTipsActivity((PleaseNextTipsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
