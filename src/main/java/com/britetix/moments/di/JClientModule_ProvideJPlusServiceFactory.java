package com.britetix.moments.di;

import unnamed.Checks;
import unnamed.Factory;
import unnamed.ProviderPair;
import unnamed.Provider2;
import unnamed.ServiceConfig;

/**
 * Turns a ServiceConfig into the ProviderPair that the global model and version check factories
 * take as input.
 */
public final class JClientModule_ProvideJPlusServiceFactory implements Factory {
    private final Provider2 serviceConfigurationProvider;

    private JClientModule_ProvideJPlusServiceFactory(Provider2 serviceConfigurationProvider) {
        this.serviceConfigurationProvider = serviceConfigurationProvider;
    }

    public static JClientModule_ProvideJPlusServiceFactory create(Provider2 serviceConfigurationProvider) {
        return new JClientModule_ProvideJPlusServiceFactory(serviceConfigurationProvider);
    }

    public static ProviderPair provideJPlusService(ServiceConfig serviceConfiguration) {
        return (ProviderPair) Checks.nonNull(JClientModule.INSTANCE.provideJPlusService(serviceConfiguration));
    }

    @Override
    public ProviderPair get() {
        // This cast throws ClassCastException unless the provider yields a ServiceConfig.
        return provideJPlusService((ServiceConfig) serviceConfigurationProvider.get());
    }
}
