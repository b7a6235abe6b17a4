/*
 * Builds the MomentConfigRepository from three inputs: get() resolves an AndroidFileHelper, a
 * HeadsetConfigurationReader and HeadsetPreferences from their providers, casts each, and passes
 * them to the static provide method. That method calls AppModule.INSTANCE and lets Dagger's check
 * reject a null repository. No repository is kept, so every get() call resolves all three
 * providers and calls the module again.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetConfigurationReader;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.moments.storage.AndroidFileHelper;
import com.britetix.moments.moments.storage.MomentConfigRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMomentConfigRepositoryFactory implements Factory {
  /**
   * Source of the file helper, which is the first argument in every call chain here.
   */
  private final Provider androidFileHelperProvider;

  /**
   * Source of the configuration reader, the second argument.
   */
  private final Provider headsetConfigurationReaderProvider;

  /**
   * Source of the preferences, the third argument.
   */
  private final Provider headsetPreferencesProvider;

  /**
   * The constructor, create() and get() must keep the same argument order. The three sources share
   * type Provider, so a swap compiles and only fails at the casts.
   */
  private AppModule_ProvideMomentConfigRepositoryFactory(
      Provider androidFileHelperProvider,
      Provider headsetConfigurationReaderProvider,
      Provider headsetPreferencesProvider) {
    this.androidFileHelperProvider = androidFileHelperProvider;
    this.headsetConfigurationReaderProvider = headsetConfigurationReaderProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  @Override
  public MomentConfigRepository get() {
    // Java evaluates arguments left to right, so if the first provider or its cast throws, the
    // other two providers are never called.
    return provideMomentConfigRepository((AndroidFileHelper) androidFileHelperProvider.get(), (HeadsetConfigurationReader) headsetConfigurationReaderProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get());
  }

  public static AppModule_ProvideMomentConfigRepositoryFactory create(
      Provider androidFileHelperProvider,
      Provider headsetConfigurationReaderProvider,
      Provider headsetPreferencesProvider) {
    return new AppModule_ProvideMomentConfigRepositoryFactory(androidFileHelperProvider, headsetConfigurationReaderProvider, headsetPreferencesProvider);
  }

  public static MomentConfigRepository provideMomentConfigRepository(AndroidFileHelper androidFileHelper,
      HeadsetConfigurationReader headsetConfigurationReader, HeadsetPreferences headsetPreferences) {
    // Static entry point taking the three objects directly, for callers that already hold them;
    // the same null check applies.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMomentConfigRepository(androidFileHelper, headsetConfigurationReader, headsetPreferences));
  }
}
