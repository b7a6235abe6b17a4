package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.headset.HeadsetRepo;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * HeadsetRepo depends only on HeadsetPreferences. Each get() reads the preferences source first,
 * then hands the value to AppModule.
 */
public final class AppModule_ProvideHeadsetRepoFactory implements tt3 {
  private final rg9 headsetPreferencesProvider;

  private AppModule_ProvideHeadsetRepoFactory(rg9 headsetPreferencesProvider) {
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  @Override
  public HeadsetRepo get() {
    return provideHeadsetRepo((HeadsetPreferences) headsetPreferencesProvider.get());
  }

  public static AppModule_ProvideHeadsetRepoFactory create(
      rg9 headsetPreferencesProvider) {
    return new AppModule_ProvideHeadsetRepoFactory(headsetPreferencesProvider);
  }

  /**
   * Static, so a repo can be built from an existing HeadsetPreferences without a factory instance.
   */
  public static HeadsetRepo provideHeadsetRepo(HeadsetPreferences headsetPreferences) {
    return (HeadsetRepo) n69.d(AppModule.INSTANCE.provideHeadsetRepo(headsetPreferences));
  }
}
