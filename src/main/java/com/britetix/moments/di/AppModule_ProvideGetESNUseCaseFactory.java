/*
 * Supplies the GetESNUseCase that AppModule builds from a HeadsetManager. It resolves the manager
 * from the stored Provider on each get() and rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetESNUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetESNUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetESNUseCaseFactory(Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetESNUseCase get() {
    return provideGetESNUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetESNUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetESNUseCaseFactory(headsetManagerProvider);
  }

  public static GetESNUseCase provideGetESNUseCase(HeadsetManager headsetManager) {
    // Usable without an instance when a HeadsetManager is already at hand. A null from AppModule
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetESNUseCase(headsetManager));
  }
}
