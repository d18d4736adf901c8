/*
 * Adds injection to PreviewUserInfoActivity. The constructor registers a listener so inject runs
 * when the activity gets its context. inject asks componentManager for the generated component,
 * built lazily and only once, and passes this activity, cast without a check, to the injector
 * interface. That cast only holds when the runtime class is PreviewUserInfoActivity.
 */
package com.norbelia.love.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.love.base.WhiteDarkActivity;

import di.PreviewUserInfoActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PreviewUserInfoHiltActivity
    extends WhiteDarkActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Built lazily by componentManager; volatile lets readers outside the lock see the finished
   * instance.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * One-shot flag, so the injector runs only once even if inject is called again.
   */
  private boolean injected = false;

  PreviewUserInfoHiltActivity() {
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
      // componentLock serializes creation. The repeated null check inside it keeps the manager a
      // single instance.
      synchronized (componentLock) {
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
    // Hands ViewModel requests to the Hilt factory, which wraps the superclass default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreviewUserInfoActivityInjector) (generatedComponent())).injectPreviewUserInfoActivity((PreviewUserInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
