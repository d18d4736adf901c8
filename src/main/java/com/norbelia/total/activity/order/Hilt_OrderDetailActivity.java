/*
 * Gives the order detail activity Hilt field injection. A listener registered at construction
 * triggers inject() once a context exists, and inject() casts the activity component to the
 * matching injector and passes in this activity. generatedComponent() and inject() share one
 * lazily created component manager, and the ViewModel factory is wrapped for Hilt.
 */
package com.norbelia.total.activity.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGToolbarThemeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderDetailActivity extends AGToolbarThemeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile keeps the lock-free first read in componentManager() from seeing a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so later calls to inject() do nothing.
     */
    private boolean injected = false;

    Hilt_OrderDetailActivity() {
        // Injection is tied to context availability rather than to a lifecycle method the subclass
        // overrides, so the subclass cannot skip it.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The repeated null test under the lock keeps creation to a single manager even
                // when two threads race here.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it runs once per activity instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderDetailActivity_GeneratedInjector) generatedComponent()).injectOrderDetailActivity((OrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays the fallback for ViewModels outside Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
