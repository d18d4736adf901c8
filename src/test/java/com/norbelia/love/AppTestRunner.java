package com.norbelia.love;

import com.norbelia.stub.BackendStub;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;


/**
 * Robolectric runner that first starts the backend stand-in on a loopback port and points the app
 * at it (system property read where the app builds its base URLs), before any application is
 * created. The stand-in's classes are shared with the tests' sandbox, so a test reads and sets the
 * same server state through {@link #STUB}.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final BackendStub STUB = BackendStub.shared();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.norbelia.stub")
                .build();
    }
}
