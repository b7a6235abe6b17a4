package com.britetix.moments.di;

import com.britetix.moments.jclient.JClientPreferences;
import com.britetix.moments.jclient.SupportedProductUseCase;

import unnamed.Checks;
import unnamed.Factory;
import unnamed.GlobalModel;
import unnamed.Provider2;

/**
 * Combines the global model and the preferences, reading both providers on every get() in field
 * order.
 */
public final class JClientModule_ProvideSupportedProductUseCaseFactory implements Factory {
    private final Provider2 globalModuleProvider;
    private final Provider2 jClientPreferencesProvider;

    private JClientModule_ProvideSupportedProductUseCaseFactory(Provider2 globalModuleProvider,
            Provider2 jClientPreferencesProvider) {
        this.globalModuleProvider = globalModuleProvider;
        this.jClientPreferencesProvider = jClientPreferencesProvider;
    }

    public static JClientModule_ProvideSupportedProductUseCaseFactory create(Provider2 globalModuleProvider,
            Provider2 jClientPreferencesProvider) {
        // The global model provider must come first and the preferences provider second, because
        // get() casts them by position and swapped arguments throw ClassCastException.
        return new JClientModule_ProvideSupportedProductUseCaseFactory(globalModuleProvider, jClientPreferencesProvider);
    }

    public static SupportedProductUseCase provideSupportedProductUseCase(GlobalModel globalModel, JClientPreferences preferences) {
        return (SupportedProductUseCase) Checks.nonNull(JClientModule.INSTANCE.provideSupportedProductUseCase(globalModel, preferences));
    }

    @Override
    public SupportedProductUseCase get() {
        return provideSupportedProductUseCase((GlobalModel) globalModuleProvider.get(),
                (JClientPreferences) jClientPreferencesProvider.get());
    }
}
