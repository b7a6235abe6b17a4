/*
 * A Dagger factory that builds a MomentConfigRepository from three providers. create only stores
 * the providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the repository constructor. The factory keeps no cache, so every get call builds a
 * new repository.
 */
package com.britetix.moments.moments.storage;

import com.britetix.moments.headset.HeadsetConfigurationReader;
import com.britetix.moments.headset.HeadsetRepo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MomentConfigRepository_Factory implements Factory {
  /**
   * The providers are raw types, so get casts each result. A provider that yields the wrong type
   * fails there with a ClassCastException.
   */
  private final Provider androidFileHelperProvider;

  private final Provider headsetConfigurationReaderProvider;

  private final Provider headsetRepoProvider;

  private MomentConfigRepository_Factory(Provider androidFileHelperProvider,
      Provider headsetConfigurationReaderProvider,
      Provider headsetRepoProvider) {
    this.androidFileHelperProvider = androidFileHelperProvider;
    this.headsetConfigurationReaderProvider = headsetConfigurationReaderProvider;
    this.headsetRepoProvider = headsetRepoProvider;
  }

  @Override
  public MomentConfigRepository get() {
    // Each provider is asked once per repository built, in constructor-argument order: file
    // helper, configuration reader, headset repo.
    return newInstance((AndroidFileHelper) androidFileHelperProvider.get(),
        (HeadsetConfigurationReader) headsetConfigurationReaderProvider.get(),
        (HeadsetRepo) headsetRepoProvider.get());
  }

  public static MomentConfigRepository_Factory create(
      Provider androidFileHelperProvider,
      Provider headsetConfigurationReaderProvider,
      Provider headsetRepoProvider) {
    return new MomentConfigRepository_Factory(androidFileHelperProvider, headsetConfigurationReaderProvider, headsetRepoProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, without going
   * through any provider.
   */
  public static MomentConfigRepository newInstance(AndroidFileHelper androidFileHelper,
      HeadsetConfigurationReader headsetConfigurationReader, HeadsetRepo headsetRepo) {
    return new MomentConfigRepository(androidFileHelper, headsetConfigurationReader, headsetRepo);
  }
}
