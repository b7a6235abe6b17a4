/*
 * Supplies a WindModeLiveData to Dagger. get() pulls a HeadsetManager from the injected provider
 * and passes it to AppModule.INSTANCE.providesWindModeLiveData. The static method builds the same
 * value directly from a manager the caller already holds.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.WindModeLiveData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppModule_ProvidesWindModeLiveDataFactory implements Factory {
    /**
     * A raw Provider, so get() must cast its value; anything other than a HeadsetManager throws
     * ClassCastException there.
     */
    private final Provider headsetManagerProvider;

    private AppModule_ProvidesWindModeLiveDataFactory(Provider headsetManagerProvider) {
        this.headsetManagerProvider = headsetManagerProvider;
    }

    public static AppModule_ProvidesWindModeLiveDataFactory create(Provider headsetManagerProvider) {
        return new AppModule_ProvidesWindModeLiveDataFactory(headsetManagerProvider);
    }

    public static WindModeLiveData providesWindModeLiveData(HeadsetManager manager) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWindModeLiveData(manager));
    }

    @Override
    public WindModeLiveData get() {
        return providesWindModeLiveData((HeadsetManager) headsetManagerProvider.get());
    }
}
