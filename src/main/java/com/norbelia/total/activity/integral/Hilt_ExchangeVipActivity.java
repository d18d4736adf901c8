/*
 * Provides Hilt injection for ExchangeVipActivity, which extends AGBaseActivity directly. The
 * constructor registers a context-available listener that calls inject. inject gives this activity
 * to the injector in the generated component, but only the first time it runs. That component
 * comes from a component manager, which getComponentManager builds lazily once and shares with
 * generatedComponent and componentManager.
 */
package com.norbelia.total.activity.integral;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ExchangeVipActivity extends AGBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the manager created inside the lock is seen fully initialised by threads
     * that skip the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ExchangeVipActivity() {
        // Done in the constructor so that the listener is registered before onCreate, where
        // ComponentActivity fires it ahead of subclass code after super.onCreate.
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

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory so that injected ViewModels can be
        // requested here, with other ViewModels served by the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag blocks a second injection if the context-available callback fires again.
        if (!injected) {
            injected = true;
            ((ExchangeVipActivity_GeneratedInjector) generatedComponent()).injectExchangeVipActivity((ExchangeVipActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test avoids locking once the manager is set, and the
        // inner test keeps two threads that both saw null from each making one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
