/*
 * Supplies the GetMyControlsConfigurationUseCase from a HeadsetManager. The Provider given to
 * create() is consulted on every get(), and the resolved manager goes to the static provide
 * method, which delegates to AppModule and forbids a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetMyControlsConfigurationUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetMyControlsConfigurationUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMyControlsConfigurationUseCase get() {
    // The manager is cast from the raw Provider's Object. A ClassCastException here points to a
    // Provider bound to the wrong type.
    return provideGetMyControlsConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMyControlsConfigurationUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetMyControlsConfigurationUseCaseFactory(headsetManagerProvider);
  }

  public static GetMyControlsConfigurationUseCase provideGetMyControlsConfigurationUseCase(
      HeadsetManager headsetManager) {
    // Static so callers with a HeadsetManager can skip the Provider entirely. A null from
    // AppModule raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetMyControlsConfigurationUseCase(headsetManager));
  }
}
