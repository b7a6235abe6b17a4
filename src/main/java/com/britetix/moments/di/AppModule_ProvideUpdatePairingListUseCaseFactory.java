/*
 * Supplies an UpdateDevicePairingListUseCase: get pulls a HeadsetManager from the stored provider
 * and passes it to AppModule.INSTANCE, and the result must be non-null before it is handed back.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateDevicePairingListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateDevicePairingListUseCase}
 */
public final class AppModule_ProvideUpdatePairingListUseCaseFactory implements Factory<UpdateDevicePairingListUseCase> {

  /**
   * Asked again on every get call, since this class holds no cached HeadsetManager or use case.
   */
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideUpdatePairingListUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  public static AppModule_ProvideUpdatePairingListUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdatePairingListUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Usable without a factory instance when a HeadsetManager is already at hand; a null from the
   * module throws NullPointerException here.
   */
  public static UpdateDevicePairingListUseCase provideUpdatePairingListUseCase(HeadsetManager headsetManager) {
    UpdateDevicePairingListUseCase useCase = AppModule.INSTANCE.provideUpdatePairingListUseCase(headsetManager);
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateDevicePairingListUseCase get() {
    return provideUpdatePairingListUseCase(headsetManagerProvider.get());
  }
}
