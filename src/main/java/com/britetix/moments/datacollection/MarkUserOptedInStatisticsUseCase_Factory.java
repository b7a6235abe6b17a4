/*
 * Creates MarkUserOptedInStatisticsUseCase objects, each built around an AppRepo taken from a
 * provider. get asks the provider for a repository on every call and passes it to newInstance,
 * which holds the only constructor call. The factory keeps no other state and never caches the use
 * case it returns.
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
public final class MarkUserOptedInStatisticsUseCase_Factory implements Factory<MarkUserOptedInStatisticsUseCase> {
  private final Provider<AppRepo> appRepoProvider;

  private MarkUserOptedInStatisticsUseCase_Factory(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public MarkUserOptedInStatisticsUseCase get() {
    return newInstance(appRepoProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory. The provider is
  // stored but not called until get runs.
  public static MarkUserOptedInStatisticsUseCase_Factory create(
      Provider<AppRepo> appRepoProvider) {
    return new MarkUserOptedInStatisticsUseCase_Factory(appRepoProvider);
  }

  public static MarkUserOptedInStatisticsUseCase newInstance(AppRepo appRepo) {
    return new MarkUserOptedInStatisticsUseCase(appRepo);
  }
}
