/*
 * Produces the PreferencesApplicationRepo from AppModule.INSTANCE using a Context taken from the
 * provider given to create(). The instance holds only that provider, so it can be shared, and each
 * get() asks both the provider and the module again.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.app.repo.PreferencesApplicationRepo;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvidePreferencesApplicationRepoFactory implements Factory {
  private final Provider contextProvider;

  private AppModule_ProvidePreferencesApplicationRepoFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesApplicationRepo get() {
    return providePreferencesApplicationRepo((Context) contextProvider.get());
  }

  public static AppModule_ProvidePreferencesApplicationRepoFactory create(Provider contextProvider) {
    return new AppModule_ProvidePreferencesApplicationRepoFactory(contextProvider);
  }

  public static PreferencesApplicationRepo providePreferencesApplicationRepo(Context context) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesApplicationRepo(context));
  }
}
