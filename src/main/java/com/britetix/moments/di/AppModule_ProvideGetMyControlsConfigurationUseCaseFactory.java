package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for the current My Controls configuration use case. The sibling factory builds the
 * default-configuration use case from the same HeadsetManager dependency.
 */
public final class AppModule_ProvideGetMyControlsConfigurationUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetMyControlsConfigurationUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMyControlsConfigurationUseCase get() {
    // The provider is queried on each call, and this factory keeps no HeadsetManager between
    // calls.
    return provideGetMyControlsConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMyControlsConfigurationUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetMyControlsConfigurationUseCaseFactory(headsetManagerProvider);
  }

  public static GetMyControlsConfigurationUseCase provideGetMyControlsConfigurationUseCase(
      HeadsetManager headsetManager) {
    return (GetMyControlsConfigurationUseCase) n69.d(AppModule.INSTANCE.provideGetMyControlsConfigurationUseCase(headsetManager));
  }
}
