package com.britetix.moments.di;

import unnamed.Checks;
import unnamed.Factory;
import unnamed.GlobalModel;
import unnamed.ProviderPair;
import unnamed.Provider2;

/**
 * Builds the global model from the service pair, calling the module on every get() with no
 * caching.
 */
public final class JClientModule_ProvideGlobalModelServiceFactory implements Factory {
    private final Provider2 jPlusServiceProvider;

    private JClientModule_ProvideGlobalModelServiceFactory(Provider2 jPlusServiceProvider) {
        this.jPlusServiceProvider = jPlusServiceProvider;
    }

    public static JClientModule_ProvideGlobalModelServiceFactory create(Provider2 jPlusServiceProvider) {
        return new JClientModule_ProvideGlobalModelServiceFactory(jPlusServiceProvider);
    }

    public static GlobalModel provideGlobalModelService(ProviderPair jPlusService) {
        return (GlobalModel) Checks.nonNull(JClientModule.INSTANCE.provideGlobalModelService(jPlusService));
    }

    @Override
    public GlobalModel get() {
        // The provider must yield a ProviderPair, or this cast throws ClassCastException.
        return provideGlobalModelService((ProviderPair) jPlusServiceProvider.get());
    }
}
