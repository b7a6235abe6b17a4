/*
 * Supplies the GetMyControlsDefaultConfigurationUseCase that AppModule builds from a
 * HeadsetManager. create() captures the manager's Provider, and get() resolves it on demand and
 * forwards to the static provide method, where a null result from AppModule is rejected.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMyControlsDefaultConfigurationUseCase get() {
    // The Provider is read at call time, not at construction, so the manager used is whatever the
    // Provider returns for this particular call.
    return provideGetMyControlsDefaultConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory(headsetManagerProvider);
  }

  public static GetMyControlsDefaultConfigurationUseCase provideGetMyControlsDefaultConfigurationUseCase(
      HeadsetManager headsetManager) {
    // checkNotNullFromProvides turns a null AppModule result into NullPointerException before the
    // value reaches the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetMyControlsDefaultConfigurationUseCase(headsetManager));
  }
}
