package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.app.repo.PreferencesApplicationRepo;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Wraps one Context provider. Each get() returns whatever AppModule gives for a freshly read
 * Context, with no caching here.
 */
public final class AppModule_ProvidePreferencesApplicationRepoFactory implements tt3 {
  private final rg9 contextProvider;

  private AppModule_ProvidePreferencesApplicationRepoFactory(rg9 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesApplicationRepo get() {
    return providePreferencesApplicationRepo((Context) contextProvider.get());
  }

  public static AppModule_ProvidePreferencesApplicationRepoFactory create(rg9 contextProvider) {
    return new AppModule_ProvidePreferencesApplicationRepoFactory(contextProvider);
  }

  public static PreferencesApplicationRepo providePreferencesApplicationRepo(Context context) {
    // A result of another type fails this cast with ClassCastException at call time.
    return (PreferencesApplicationRepo) n69.d(AppModule.INSTANCE.providePreferencesApplicationRepo(context));
  }
}
