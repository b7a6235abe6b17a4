/*
 * Builds a VersionCheckUseCase from a VersionCheckService and JClientPreferences. get() fetches
 * both inputs from their providers on each call and passes them to
 * JClientModule.INSTANCE.provideVersionCheckUseCase. The static method lets a caller supply the
 * two values itself, with the same null check applied to the result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jclient.JClientPreferences;
import com.britetix.moments.jclient.VersionCheckUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.VersionCheckService;

public final class JClientModule_ProvideVersionCheckUseCaseFactory implements Factory {
    /**
     * Must yield a VersionCheckService, the output type of the version check service factory,
     * since get() casts to it.
     */
    private final Provider versionCheckServiceProvider;
    private final Provider jClientPreferencesProvider;

    private JClientModule_ProvideVersionCheckUseCaseFactory(Provider versionCheckServiceProvider,
            Provider jClientPreferencesProvider) {
        this.versionCheckServiceProvider = versionCheckServiceProvider;
        this.jClientPreferencesProvider = jClientPreferencesProvider;
    }

    public static JClientModule_ProvideVersionCheckUseCaseFactory create(Provider versionCheckServiceProvider,
            Provider jClientPreferencesProvider) {
        return new JClientModule_ProvideVersionCheckUseCaseFactory(versionCheckServiceProvider, jClientPreferencesProvider);
    }

    public static VersionCheckUseCase provideVersionCheckUseCase(VersionCheckService versionCheckService, JClientPreferences preferences) {
        // A null module result throws NullPointerException rather than being handed on.
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideVersionCheckUseCase(versionCheckService, preferences));
    }

    @Override
    public VersionCheckUseCase get() {
        // The version check service is fetched first, then the preferences. A value of the wrong
        // type from either provider throws ClassCastException before any use case is built.
        return provideVersionCheckUseCase((VersionCheckService) versionCheckServiceProvider.get(), (JClientPreferences) jClientPreferencesProvider.get());
    }
}
