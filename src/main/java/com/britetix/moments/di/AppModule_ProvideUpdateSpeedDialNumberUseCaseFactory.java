/*
 * Provides an UpdateSpeedDialNumberUseCase: the stored HeadsetManager provider feeds
 * AppModule.INSTANCE, and a null result becomes a NullPointerException instead of being returned.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateSpeedDialNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateSpeedDialNumberUseCase}
 */
public final class AppModule_ProvideUpdateSpeedDialNumberUseCaseFactory implements Factory<UpdateSpeedDialNumberUseCase> {

  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideUpdateSpeedDialNumberUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  /**
   * The static entry point for building this factory, since the constructor is private.
   */
  public static AppModule_ProvideUpdateSpeedDialNumberUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdateSpeedDialNumberUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callable without a factory when the HeadsetManager is already resolved, and it runs the same
   * null check that get relies on.
   */
  public static UpdateSpeedDialNumberUseCase provideUpdateSpeedDialNumberUseCase(HeadsetManager headsetManager) {
    UpdateSpeedDialNumberUseCase useCase = AppModule.INSTANCE.provideUpdateSpeedDialNumberUseCase(headsetManager);
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateSpeedDialNumberUseCase get() {
    return provideUpdateSpeedDialNumberUseCase(headsetManagerProvider.get());
  }
}
