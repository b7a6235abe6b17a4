package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Builds the default-configuration use case, not the current one. Both factories take the same
 * HeadsetManager provider, so they can be wired from one binding.
 */
public final class AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMyControlsDefaultConfigurationUseCase get() {
    // This cast throws ClassCastException if the bound provider yields anything other than a
    // HeadsetManager.
    return provideGetMyControlsDefaultConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetMyControlsDefaultConfigurationUseCaseFactory(headsetManagerProvider);
  }

  public static GetMyControlsDefaultConfigurationUseCase provideGetMyControlsDefaultConfigurationUseCase(
      HeadsetManager headsetManager) {
    return (GetMyControlsDefaultConfigurationUseCase) n69.d(AppModule.INSTANCE.provideGetMyControlsDefaultConfigurationUseCase(headsetManager));
  }
}
