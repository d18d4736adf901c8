/*
 * Supplies the base URL from AGNetModule's provideBaseUrl, with Dagger's checkNotNullFromProvides
 * rejecting null; the factory holds no state, so create() always returns one shared instance.
 */
package com.norbelia.total.net;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AGNetModule_ProvideBaseUrlFactory implements Provider<String> {
    @Override
    public String get() {
        return provideBaseUrl();
    }

    public static AGNetModule_ProvideBaseUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBaseUrl() {
        return Preconditions.checkNotNullFromProvides(AGNetModule.INSTANCE.provideBaseUrl());
    }

    /**
     * Class initialization of this holder creates that instance on the first use of create().
     */
    private static final class InstanceHolder {
        private static final AGNetModule_ProvideBaseUrlFactory INSTANCE = new AGNetModule_ProvideBaseUrlFactory();
    }
}
