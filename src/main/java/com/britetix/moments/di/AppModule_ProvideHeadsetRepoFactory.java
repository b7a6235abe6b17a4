/*
 * Builds the HeadsetRepo on top of HeadsetPreferences: get() obtains the preferences from its
 * provider and hands them to AppModule.INSTANCE through the static provide method. This factory
 * caches nothing, so whether repos share one preferences object depends on how that provider was
 * set up.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.headset.HeadsetRepo;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideHeadsetRepoFactory implements Factory {
  private final Provider headsetPreferencesProvider;

  private AppModule_ProvideHeadsetRepoFactory(Provider headsetPreferencesProvider) {
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  @Override
  public HeadsetRepo get() {
    return provideHeadsetRepo((HeadsetPreferences) headsetPreferencesProvider.get());
  }

  public static AppModule_ProvideHeadsetRepoFactory create(
      Provider headsetPreferencesProvider) {
    return new AppModule_ProvideHeadsetRepoFactory(headsetPreferencesProvider);
  }

  public static HeadsetRepo provideHeadsetRepo(HeadsetPreferences headsetPreferences) {
    // Dagger's check turns a null repo from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeadsetRepo(headsetPreferences));
  }
}
