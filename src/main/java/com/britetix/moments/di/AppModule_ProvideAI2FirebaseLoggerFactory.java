/*
 * Supplies an Ai2FirebaseLogger built by AppModule from an AppRepo. get obtains an AppRepo from
 * the provider and passes it to provideAI2FirebaseLogger. That method calls the module INSTANCE
 * and throws through checkNotNullFromProvides if the logger comes back null.
 */
package com.britetix.moments.di;

import com.britetix.moments.analytics.Ai2FirebaseLogger;
import com.britetix.moments.app.repo.AppRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAI2FirebaseLoggerFactory implements Factory<Ai2FirebaseLogger> {
  private final Provider<AppRepo> appRepoProvider;

  private AppModule_ProvideAI2FirebaseLoggerFactory(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public Ai2FirebaseLogger get() {
    // The repository is fetched on every call, and a new logger results only if the module creates
    // one each time.
    return provideAI2FirebaseLogger(appRepoProvider.get());
  }

  public static AppModule_ProvideAI2FirebaseLoggerFactory create(
      Provider<AppRepo> appRepoProvider) {
    return new AppModule_ProvideAI2FirebaseLoggerFactory(appRepoProvider);
  }

  // The static form lets other code build the logger directly from an AppRepo it already holds,
  // without a provider.
  public static Ai2FirebaseLogger provideAI2FirebaseLogger(AppRepo appRepo) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAI2FirebaseLogger(appRepo));
  }
}
