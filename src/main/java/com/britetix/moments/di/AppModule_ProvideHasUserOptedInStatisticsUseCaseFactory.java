package com.britetix.moments.di;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.datacollection.IHasUserOptedInStatisticsUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Supplies the statistics opt-in check, which AppModule builds from an AppRepo on every get().
 */
public final class AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory implements tt3 {
  private final rg9 appRepoProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory(rg9 appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public IHasUserOptedInStatisticsUseCase get() {
    return provideHasUserOptedInStatisticsUseCase((AppRepo) appRepoProvider.get());
  }

  public static AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory create(
      rg9 appRepoProvider) {
    return new AppModule_ProvideHasUserOptedInStatisticsUseCaseFactory(appRepoProvider);
  }

  public static IHasUserOptedInStatisticsUseCase provideHasUserOptedInStatisticsUseCase(
      AppRepo appRepo) {
    // The declared type is the interface, so any implementation AppModule returns passes the cast.
    return (IHasUserOptedInStatisticsUseCase) n69.d(AppModule.INSTANCE.provideHasUserOptedInStatisticsUseCase(appRepo));
  }
}
