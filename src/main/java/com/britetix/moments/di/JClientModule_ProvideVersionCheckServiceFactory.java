package com.britetix.moments.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.JPlusService;
import javax.inject.Provider;
import unnamed.VersionCheckService;

/**
 * Shares its input type with the global model factory, since both turn the same JPlusService into
 * a service.
 */
public final class JClientModule_ProvideVersionCheckServiceFactory implements Factory {
    private final Provider jPlusServiceProvider;

    private JClientModule_ProvideVersionCheckServiceFactory(Provider jPlusServiceProvider) {
        this.jPlusServiceProvider = jPlusServiceProvider;
    }

    public static JClientModule_ProvideVersionCheckServiceFactory create(Provider jPlusServiceProvider) {
        return new JClientModule_ProvideVersionCheckServiceFactory(jPlusServiceProvider);
    }

    public static VersionCheckService provideVersionCheckService(JPlusService jPlusService) {
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideVersionCheckService(jPlusService));
    }

    @Override
    public VersionCheckService get() {
        // Any provider value other than a JPlusService throws ClassCastException here.
        return provideVersionCheckService((JPlusService) jPlusServiceProvider.get());
    }
}
