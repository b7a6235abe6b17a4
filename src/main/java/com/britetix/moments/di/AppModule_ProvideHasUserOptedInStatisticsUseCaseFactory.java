/*
 * Produces the statistics opt-in check from an AppRepo: get() resolves the repo through the stored
 * provider, then the static provide method calls AppModule.INSTANCE and passes the value through
 * Dagger's null check.
 */
package com.britetix.moments.di;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.datacollection.IHasUserOptedInStatisticsUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory implements Factory {
  private final Provider appRepoProvider;

  /**
   * Private, so instances come only from create().
   */
  private AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory(Provider appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public IHasUserOptedInStatisticsUseCase get() {
    return provideHasUserOptedInStatisticsUseCase((AppRepo) appRepoProvider.get());
  }

  public static AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory create(
      Provider appRepoProvider) {
    return new AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory(appRepoProvider);
  }

  public static IHasUserOptedInStatisticsUseCase provideHasUserOptedInStatisticsUseCase(
      AppRepo appRepo) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHasUserOptedInStatisticsUseCase(appRepo));
  }
}
