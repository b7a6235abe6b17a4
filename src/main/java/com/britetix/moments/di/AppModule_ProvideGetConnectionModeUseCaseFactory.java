package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetConnectionModeUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for GetConnectionModeUseCase. It resolves the headset manager at get() time, not at
 * create() time.
 */
public final class AppModule_ProvideGetConnectionModeUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetConnectionModeUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetConnectionModeUseCase get() {
    return provideGetConnectionModeUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetConnectionModeUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetConnectionModeUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Usable without a factory instance. The result passes through n69.d and is cast back to the
   * declared type.
   */
  public static GetConnectionModeUseCase provideGetConnectionModeUseCase(
      HeadsetManager headsetManager) {
    return (GetConnectionModeUseCase) n69.d(AppModule.INSTANCE.provideGetConnectionModeUseCase(headsetManager));
  }
}
