package com.britetix.moments.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.ProviderPair;
import javax.inject.Provider;
import unnamed.ServiceConfig;

/**
 * Turns a ServiceConfig into the ProviderPair that the global model and version check factories
 * take as input.
 */
public final class JClientModule_ProvideJPlusServiceFactory implements Factory {
    private final Provider serviceConfigurationProvider;

    private JClientModule_ProvideJPlusServiceFactory(Provider serviceConfigurationProvider) {
        this.serviceConfigurationProvider = serviceConfigurationProvider;
    }

    public static JClientModule_ProvideJPlusServiceFactory create(Provider serviceConfigurationProvider) {
        return new JClientModule_ProvideJPlusServiceFactory(serviceConfigurationProvider);
    }

    public static ProviderPair provideJPlusService(ServiceConfig serviceConfiguration) {
        return (ProviderPair) Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideJPlusService(serviceConfiguration));
    }

    @Override
    public ProviderPair get() {
        // This cast throws ClassCastException unless the provider yields a ServiceConfig.
        return provideJPlusService((ServiceConfig) serviceConfigurationProvider.get());
    }
}
