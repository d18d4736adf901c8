package com.norbelia.total.activity.integral;

import android.content.Context;

import androidx.lifecycle.m0_2;

import com.norbelia.total.activity.base.AGBaseActivity;

import gd.b_2;

/**
 * Injects the subclass's fields once a context exists, using a component manager built on first
 * use.
 */
public abstract class Hilt_WithDrawActivity extends AGBaseActivity implements b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_WithDrawActivity() {
        // Registered in the constructor so the callback is in place before onCreate makes the
        // context available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public m0_2.b_2 getDefaultViewModelProviderFactory() {
        return ed.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes later callbacks a no-op, so injection happens only once per instance.
        if (!injected) {
            injected = true;
            ((WithDrawActivity_GeneratedInjector) generatedComponent()).injectWithDrawActivity((WithDrawActivity) gd.d_2.a(this));
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking: the volatile field plus the recheck under the lock yield one
        // manager per instance.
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
