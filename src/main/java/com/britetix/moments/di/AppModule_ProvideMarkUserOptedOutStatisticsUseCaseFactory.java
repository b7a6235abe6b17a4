package com.britetix.moments.di;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.datacollection.IMarkUserChangedOptInStatisticsUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * The names say opted out, but get() hands the value out under the
 * IMarkUserChangedOptInStatisticsUseCase type, as declared below.
 */
public final class AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory implements tt3 {
  private final rg9 appRepoProvider;

  private AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory(
      rg9 appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public IMarkUserChangedOptInStatisticsUseCase get() {
    return provideMarkUserOptedOutStatisticsUseCase((AppRepo) appRepoProvider.get());
  }

  public static AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory create(
      rg9 appRepoProvider) {
    return new AppModule_ProvideMarkUserOptedOutStatisticsUseCaseFactory(appRepoProvider);
  }

  public static IMarkUserChangedOptInStatisticsUseCase provideMarkUserOptedOutStatisticsUseCase(
      AppRepo appRepo) {
    return (IMarkUserChangedOptInStatisticsUseCase) n69.d(AppModule.INSTANCE.provideMarkUserOptedOutStatisticsUseCase(appRepo));
  }
}
