/*
 * Creates an UpdateButtonControlStateUseCase from a HeadsetManager. The provider given to create()
 * is the only state; get() resolves it on every call and forwards the cast manager through the
 * static helper to AppModule.INSTANCE.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateButtonControlStateUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateButtonControlStateUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateButtonControlStateUseCase get() {
    return provideUpdateButtonControlStateUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateButtonControlStateUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateButtonControlStateUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateButtonControlStateUseCase provideUpdateButtonControlStateUseCase(
      HeadsetManager headsetManager) {
    // The module's return value passes through checkNotNullFromProvides, so a null becomes a
    // NullPointerException here instead of a null use case in the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateButtonControlStateUseCase(headsetManager));
  }
}
