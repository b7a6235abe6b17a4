package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Reads HeadsetManager from its provider on every get() and passes it to AppModule; this factory
 * keeps no result.
 */
public final class AppModule_ProvideUpdateMyControlsActionUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateMyControlsActionUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateMyControlsActionUseCase get() {
    return provideUpdateMyControlsActionUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateMyControlsActionUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateMyControlsActionUseCaseFactory(headsetManagerProvider);
  }

  /**
   * The result is cast to UpdateMyControlsActionUseCase, so a mismatched type throws
   * ClassCastException here.
   */
  public static UpdateMyControlsActionUseCase provideUpdateMyControlsActionUseCase(
      HeadsetManager headsetManager) {
    return (UpdateMyControlsActionUseCase) n69.d(AppModule.INSTANCE.provideUpdateMyControlsActionUseCase(headsetManager));
  }
}
