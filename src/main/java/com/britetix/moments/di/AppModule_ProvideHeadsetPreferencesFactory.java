/*
 * Creates HeadsetPreferences from an Android Context: get() resolves the context from the stored
 * provider, casts it, and passes it through the static provide method to AppModule.INSTANCE, which
 * must not return null.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.headset.HeadsetPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideHeadsetPreferencesFactory implements Factory {
  private final Provider contextProvider;

  private AppModule_ProvideHeadsetPreferencesFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadsetPreferences get() {
    // The provider is consulted on every call, and the factory keeps no Context of its own.
    return provideHeadsetPreferences((Context) contextProvider.get());
  }

  public static AppModule_ProvideHeadsetPreferencesFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideHeadsetPreferencesFactory(contextProvider);
  }

  public static HeadsetPreferences provideHeadsetPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeadsetPreferences(context));
  }
}
