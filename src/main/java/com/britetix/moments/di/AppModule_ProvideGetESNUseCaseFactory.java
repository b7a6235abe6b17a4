package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetESNUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Holds one provider and reads it on each get(). Construction goes only through create().
 */
public final class AppModule_ProvideGetESNUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetESNUseCaseFactory(rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetESNUseCase get() {
    return provideGetESNUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetESNUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetESNUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callers that already hold a HeadsetManager can call this directly, without a factory instance.
   */
  public static GetESNUseCase provideGetESNUseCase(HeadsetManager headsetManager) {
    return (GetESNUseCase) n69.d(AppModule.INSTANCE.provideGetESNUseCase(headsetManager));
  }
}
