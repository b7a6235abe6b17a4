package com.britetix.moments.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.JPlusService;
import javax.inject.Provider;
import unnamed.ServiceConfiguration;

/**
 * Turns a ServiceConfiguration into the JPlusService that the global model and version check factories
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

    public static JPlusService provideJPlusService(ServiceConfiguration serviceConfiguration) {
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideJPlusService(serviceConfiguration));
    }

    @Override
    public JPlusService get() {
        // This cast throws ClassCastException unless the provider yields a ServiceConfiguration.
        return provideJPlusService((ServiceConfiguration) serviceConfigurationProvider.get());
    }
}
