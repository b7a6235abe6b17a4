package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for GetSpeedDialNumberUseCase, built only through create(). It keeps no HeadsetManager,
 * only a provider that is queried on each get().
 */
public final class AppModule_ProvideGetSpeedDialNumberUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetSpeedDialNumberUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSpeedDialNumberUseCase get() {
    return provideGetSpeedDialNumberUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSpeedDialNumberUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetSpeedDialNumberUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callable without a factory instance. The AppModule result is passed through n69.d and cast to
   * the declared return type.
   */
  public static GetSpeedDialNumberUseCase provideGetSpeedDialNumberUseCase(
      HeadsetManager headsetManager) {
    return (GetSpeedDialNumberUseCase) n69.d(AppModule.INSTANCE.provideGetSpeedDialNumberUseCase(headsetManager));
  }
}
