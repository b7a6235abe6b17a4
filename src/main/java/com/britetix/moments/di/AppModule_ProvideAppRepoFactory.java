/*
 * Exposes AppModule's provideAppRepo, the source of the AppRepo values handed to the use cases and
 * loggers above. get and the static provideAppRepo call the module INSTANCE and throw if it
 * returns null. create returns a single shared factory held in a holder class.
 */
package com.britetix.moments.di;

import com.britetix.moments.app.repo.AppRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAppRepoFactory implements Factory<AppRepo> {
  @Override
  public AppRepo get() {
    return provideAppRepo();
  }

  public static AppModule_ProvideAppRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The method takes no arguments, so any state the repository needs must come from the module
  // itself.
  public static AppRepo provideAppRepo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppRepo());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideAppRepoFactory INSTANCE = new AppModule_ProvideAppRepoFactory();
  }
}
