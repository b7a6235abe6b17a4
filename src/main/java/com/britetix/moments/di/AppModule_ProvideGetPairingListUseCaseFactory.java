/*
 * Supplies the GetDevicePairingListUseCase that AppModule builds from a HeadsetManager. create()
 * keeps the Provider, get() resolves and casts the manager, and the static method delegates to
 * AppModule and rejects null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetDevicePairingListUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetPairingListUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetPairingListUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetDevicePairingListUseCase get() {
    // No result is cached here, so each call asks the Provider for a manager and AppModule for a
    // use case again.
    return provideGetPairingListUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetPairingListUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetPairingListUseCaseFactory(headsetManagerProvider);
  }

  public static GetDevicePairingListUseCase provideGetPairingListUseCase(
      HeadsetManager headsetManager) {
    // A null from AppModule produces NullPointerException rather than a null use case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetPairingListUseCase(headsetManager));
  }
}
