/*
 * Creates HasUserOptedInStatisticsUseCase objects from an AppRepo provider. get fetches an AppRepo
 * on every call and passes it to newInstance, the only place the constructor runs. Each call
 * returns a new use case, and whether the repository is shared depends on the provider's scope.
 */
package com.britetix.moments.datacollection;

import com.britetix.moments.app.repo.AppRepo;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HasUserOptedInStatisticsUseCase_Factory implements Factory<HasUserOptedInStatisticsUseCase> {
  private final Provider<AppRepo> appRepoProvider;

  private HasUserOptedInStatisticsUseCase_Factory(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public HasUserOptedInStatisticsUseCase get() {
    return newInstance(appRepoProvider.get());
  }

  // Stores the provider without calling it, so no AppRepo is requested until get runs.
  public static HasUserOptedInStatisticsUseCase_Factory create(
      Provider<AppRepo> appRepoProvider) {
    return new HasUserOptedInStatisticsUseCase_Factory(appRepoProvider);
  }

  public static HasUserOptedInStatisticsUseCase newInstance(AppRepo appRepo) {
    return new HasUserOptedInStatisticsUseCase(appRepo);
  }
}
