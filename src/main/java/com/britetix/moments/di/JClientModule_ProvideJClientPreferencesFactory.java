/*
 * Supplies JClientPreferences, which needs no inputs, so one shared factory instance serves all
 * callers and get() only delegates to the static method.
 */
package com.britetix.moments.di;

import com.britetix.moments.jclient.JClientPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class JClientModule_ProvideJClientPreferencesFactory implements Factory {
    public static JClientModule_ProvideJClientPreferencesFactory create() {
        // The holder class is initialized only on first access, so INSTANCE is built on the first
        // create() call and every later call returns that same object.
        return InstanceHolder.INSTANCE;
    }

    public static JClientPreferences provideJClientPreferences() {
        // A null result from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideJClientPreferences());
    }

    @Override
    public JClientPreferences get() {
        return provideJClientPreferences();
    }

    private static final class InstanceHolder {
        static final JClientModule_ProvideJClientPreferencesFactory INSTANCE = new JClientModule_ProvideJClientPreferencesFactory();
    }
}
