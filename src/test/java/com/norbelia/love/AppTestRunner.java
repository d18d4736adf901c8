/*
 * Builds the Robolectric environment that every test class here runs in. The sandbox class loader
 * is told to leave the stub package to the outer loader. A lifecycle then gives each test's
 * emulated device an external directory before the test body runs. STUB is created once, when this
 * class loads, so its server state lasts across tests, and each test class resets it in its own
 * After method.
 */
package com.norbelia.love;

import com.norbelia.stub.BackendStub;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Method;


/**
 * Robolectric runner that first starts the backend stand-in on a loopback port and points the app
 * at it (system property read where the app builds its base URLs), before any application is
 * created. The stand-in's classes are shared with the tests' sandbox, so a test reads and sets the
 * same server state through {@link #STUB}. The emulated device has its external storage volume,
 * as a phone has (the platform's external-storage answers need one).
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Created while the runner class loads, outside any sandbox, so it exists before the first
     * test's application is built.
     */
    public static final BackendStub STUB = BackendStub.shared();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration for this test method and adds one exclusion.
        // Without it, the sandbox would load its own copy of the stub classes, with separate
        // static fields. The tests would then read a server other than the one the app talks to.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.norbelia.stub")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /** Runs in the test's sandbox before each test: the device's external storage volume. */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // The default lifecycle runs first, so the application is set up before the directory
            // is added.
            super.beforeTest(method);
            ShadowEnvironment.addExternalDir("external");
        }
    }
}
