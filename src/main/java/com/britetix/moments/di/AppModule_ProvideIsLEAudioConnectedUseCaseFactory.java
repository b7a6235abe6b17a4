package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Same shape as the other headset use-case factories: one source, read on every get(), passed
 * straight to AppModule.
 */
public final class AppModule_ProvideIsLEAudioConnectedUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideIsLEAudioConnectedUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public IsLEAudioConnectedUseCase get() {
    return provideIsLEAudioConnectedUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideIsLEAudioConnectedUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideIsLEAudioConnectedUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callable directly with a HeadsetManager already at hand, which skips the stored source.
   */
  public static IsLEAudioConnectedUseCase provideIsLEAudioConnectedUseCase(
      HeadsetManager headsetManager) {
    return (IsLEAudioConnectedUseCase) n69.d(AppModule.INSTANCE.provideIsLEAudioConnectedUseCase(headsetManager));
  }
}
