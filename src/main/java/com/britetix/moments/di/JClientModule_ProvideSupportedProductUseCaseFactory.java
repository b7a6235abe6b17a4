/*
 * Builds a SupportedProductUseCase from two inputs, each fetched from its own provider on every
 * get(). The inputs are a GlobalModelService and JClientPreferences, the output types of the
 * global model and preferences factories. The static method combines the two through
 * JClientModule.INSTANCE, and a null result is rejected.
 */
package com.britetix.moments.di;

import com.britetix.moments.jclient.JClientPreferences;
import com.britetix.moments.jclient.SupportedProductUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.GlobalModelService;
import javax.inject.Provider;

public final class JClientModule_ProvideSupportedProductUseCaseFactory implements Factory {
    /**
     * Must yield a GlobalModelService, the type get() casts its value to.
     */
    private final Provider globalModuleProvider;
    /**
     * Must yield JClientPreferences; this is the same type the preferences factory hands out.
     */
    private final Provider jClientPreferencesProvider;

    private JClientModule_ProvideSupportedProductUseCaseFactory(Provider globalModuleProvider,
            Provider jClientPreferencesProvider) {
        this.globalModuleProvider = globalModuleProvider;
        this.jClientPreferencesProvider = jClientPreferencesProvider;
    }

    public static JClientModule_ProvideSupportedProductUseCaseFactory create(Provider globalModuleProvider,
            Provider jClientPreferencesProvider) {
        return new JClientModule_ProvideSupportedProductUseCaseFactory(globalModuleProvider, jClientPreferencesProvider);
    }

    public static SupportedProductUseCase provideSupportedProductUseCase(GlobalModelService globalModel, JClientPreferences preferences) {
        // Throws NullPointerException if the module returns null, so a use case is always
        // returned.
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideSupportedProductUseCase(globalModel, preferences));
    }

    @Override
    public SupportedProductUseCase get() {
        // Java evaluates arguments left to right, so the global model provider is queried before
        // the preferences provider. A wrong type from either throws ClassCastException before the
        // module is called.
        return provideSupportedProductUseCase((GlobalModelService) globalModuleProvider.get(),
                (JClientPreferences) jClientPreferencesProvider.get());
    }
}
