/*
 * Produces the use case that records a change to the statistics opt-in, built from an AppRepo.
 * get() resolves the repo through its provider, and the static provide method delegates to
 * AppModule.INSTANCE and rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.datacollection.IMarkUserChangedOptInStatisticsUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory implements Factory {
  private final Provider appRepoProvider;

  private AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory(
      Provider appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public IMarkUserChangedOptInStatisticsUseCase get() {
    // The cast to AppRepo is the only check on the raw provider's value.
    return provideMarkUserOptedOutStatisticsUseCase((AppRepo) appRepoProvider.get());
  }

  public static AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory create(
      Provider appRepoProvider) {
    return new AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory(appRepoProvider);
  }

  public static IMarkUserChangedOptInStatisticsUseCase provideMarkUserOptedOutStatisticsUseCase(
      AppRepo appRepo) {
    // Static, so a caller that already holds an AppRepo can call it directly without any provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMarkUserOptedOutStatisticsUseCase(appRepo));
  }
}
