package com.britetix.moments.di;

import unnamed.Checks;
import unnamed.Factory;
import unnamed.ProviderPair;
import unnamed.Provider2;
import unnamed.VersionCheckService;

/**
 * Shares its input type with the global model factory, since both turn the same ProviderPair into
 * a service.
 */
public final class JClientModule_ProvideVersionCheckServiceFactory implements Factory {
    private final Provider2 jPlusServiceProvider;

    private JClientModule_ProvideVersionCheckServiceFactory(Provider2 jPlusServiceProvider) {
        this.jPlusServiceProvider = jPlusServiceProvider;
    }

    public static JClientModule_ProvideVersionCheckServiceFactory create(Provider2 jPlusServiceProvider) {
        return new JClientModule_ProvideVersionCheckServiceFactory(jPlusServiceProvider);
    }

    public static VersionCheckService provideVersionCheckService(ProviderPair jPlusService) {
        return (VersionCheckService) Checks.nonNull(JClientModule.INSTANCE.provideVersionCheckService(jPlusService));
    }

    @Override
    public VersionCheckService get() {
        // Any provider value other than a ProviderPair throws ClassCastException here.
        return provideVersionCheckService((ProviderPair) jPlusServiceProvider.get());
    }
}
