package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Unlike the Context-based factories, this one depends on HeadsetPreferences, read from its
 * provider on every get().
 */
public final class AppModule_ProvidePreferencesCardRepositoryFactory implements tt3 {
  private final rg9 preferencesProvider;

  private AppModule_ProvidePreferencesCardRepositoryFactory(
      rg9 preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesCardRepository get() {
    // The provider is untyped, so a wrong binding only shows up here as ClassCastException.
    return providePreferencesCardRepository((HeadsetPreferences) preferencesProvider.get());
  }

  public static AppModule_ProvidePreferencesCardRepositoryFactory create(
      rg9 preferencesProvider) {
    return new AppModule_ProvidePreferencesCardRepositoryFactory(preferencesProvider);
  }

  public static PreferencesCardRepository providePreferencesCardRepository(
      HeadsetPreferences preferences) {
    return (PreferencesCardRepository) n69.d(AppModule.INSTANCE.providePreferencesCardRepository(preferences));
  }
}
