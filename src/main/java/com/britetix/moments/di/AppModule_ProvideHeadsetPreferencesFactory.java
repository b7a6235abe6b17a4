package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.headset.HeadsetPreferences;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Builds HeadsetPreferences from a Context on each get(). No instance is kept here, so whether
 * calls share one object depends on AppModule.
 */
public final class AppModule_ProvideHeadsetPreferencesFactory implements tt3 {
  private final rg9 contextProvider;

  private AppModule_ProvideHeadsetPreferencesFactory(rg9 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadsetPreferences get() {
    return provideHeadsetPreferences((Context) contextProvider.get());
  }

  public static AppModule_ProvideHeadsetPreferencesFactory create(
      rg9 contextProvider) {
    return new AppModule_ProvideHeadsetPreferencesFactory(contextProvider);
  }

  public static HeadsetPreferences provideHeadsetPreferences(Context context) {
    return (HeadsetPreferences) n69.d(AppModule.INSTANCE.provideHeadsetPreferences(context));
  }
}
