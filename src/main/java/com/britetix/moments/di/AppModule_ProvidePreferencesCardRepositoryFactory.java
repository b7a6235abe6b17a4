/*
 * Turns HeadsetPreferences into a PreferencesCardRepository. create() stores the provider, and
 * get() fetches the preferences from it, casts them and passes them through the static helper to
 * AppModule.INSTANCE, whose result is checked for null.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvidePreferencesCardRepositoryFactory implements Factory {
  /**
   * Raw Provider, so the type is only checked by the cast in get(); a provider of anything other
   * than HeadsetPreferences fails there with ClassCastException.
   */
  private final Provider preferencesProvider;

  private AppModule_ProvidePreferencesCardRepositoryFactory(
      Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesCardRepository get() {
    return providePreferencesCardRepository((HeadsetPreferences) preferencesProvider.get());
  }

  public static AppModule_ProvidePreferencesCardRepositoryFactory create(
      Provider preferencesProvider) {
    return new AppModule_ProvidePreferencesCardRepositoryFactory(preferencesProvider);
  }

  public static PreferencesCardRepository providePreferencesCardRepository(
      HeadsetPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesCardRepository(preferences));
  }
}
