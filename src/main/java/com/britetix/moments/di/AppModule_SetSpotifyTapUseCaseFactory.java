/*
 * Supplies a SetSpotifyTapEnabledUseCase from a HeadsetManager. get() fetches the manager from its
 * provider on each call and hands it to AppModule.INSTANCE.setSpotifyTapUseCase.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppModule_SetSpotifyTapUseCaseFactory implements Factory {
    /**
     * Must yield a HeadsetManager, because get() casts its value to that type.
     */
    private final Provider headsetManagerProvider;

    private AppModule_SetSpotifyTapUseCaseFactory(Provider headsetManagerProvider) {
        this.headsetManagerProvider = headsetManagerProvider;
    }

    public static AppModule_SetSpotifyTapUseCaseFactory create(Provider headsetManagerProvider) {
        return new AppModule_SetSpotifyTapUseCaseFactory(headsetManagerProvider);
    }

    public static SetSpotifyTapEnabledUseCase setSpotifyTapUseCase(HeadsetManager manager) {
        // A null result from the module becomes a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.setSpotifyTapUseCase(manager));
    }

    @Override
    public SetSpotifyTapEnabledUseCase get() {
        return setSpotifyTapUseCase((HeadsetManager) headsetManagerProvider.get());
    }
}
