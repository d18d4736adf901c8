/*
 * Base application that obtains its component through a supplier handed to
 * ApplicationComponentManager and injects itself from that component. generatedComponent forwards
 * to the manager, and inject casts the result to ApplicationInjector. onCreate calls inject before
 * super.onCreate, so BaseApplication's startup already sees the injected state.
 */
package app.component;

import base.BaseApplication;
import com.norbelia.love.MyApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class InjectedApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds the component around an ApplicationContextModule that wraps this
     * application. Referring to InjectedApplication.this is valid because field initializers run
     * inside the constructor.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationModule(new ApplicationContextModule(InjectedApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    private boolean injected = false;

    protected void inject() {
        // The flag turns repeat calls into no-ops, so a subclass that calls inject early and then
        // reaches onCreate is injected only once.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((MyApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
