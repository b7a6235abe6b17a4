/*
 * Builds a GlobalModelService from a JPlusService for Dagger. get() asks the provider for a
 * JPlusService on every call and passes it to JClientModule.INSTANCE.provideGlobalModelService.
 * Whether repeated calls see one JPlusService or several depends on the provider passed to
 * create().
 */
package com.britetix.moments.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.GlobalModelService;
import unnamed.JPlusService;
import javax.inject.Provider;

public final class JClientModule_ProvideGlobalModelServiceFactory implements Factory {
    private final Provider jPlusServiceProvider;

    private JClientModule_ProvideGlobalModelServiceFactory(Provider jPlusServiceProvider) {
        this.jPlusServiceProvider = jPlusServiceProvider;
    }

    public static JClientModule_ProvideGlobalModelServiceFactory create(Provider jPlusServiceProvider) {
        return new JClientModule_ProvideGlobalModelServiceFactory(jPlusServiceProvider);
    }

    public static GlobalModelService provideGlobalModelService(JPlusService jPlusService) {
        // A null result from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideGlobalModelService(jPlusService));
    }

    @Override
    public GlobalModelService get() {
        // The provider must yield a JPlusService, or this cast throws ClassCastException.
        return provideGlobalModelService((JPlusService) jPlusServiceProvider.get());
    }
}
