package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetDevicePairingListUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Named for a pairing-list use case, this factory returns GetDevicePairingListUseCase. It stores
 * one provider and reads it on each get() call.
 */
public final class AppModule_ProvideGetPairingListUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetPairingListUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetDevicePairingListUseCase get() {
    return provideGetPairingListUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetPairingListUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetPairingListUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Static entry point that bypasses the provider when a HeadsetManager is already at hand.
   */
  public static GetDevicePairingListUseCase provideGetPairingListUseCase(
      HeadsetManager headsetManager) {
    return (GetDevicePairingListUseCase) n69.d(AppModule.INSTANCE.provideGetPairingListUseCase(headsetManager));
  }
}
