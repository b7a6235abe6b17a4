/*
 * Builds an UpdateMyControlsActionUseCase from a HeadsetManager. The provider passed to create()
 * is its only state, and get() resolves the manager, casts it and forwards it through the static
 * helper to AppModule.INSTANCE.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateMyControlsActionUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateMyControlsActionUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateMyControlsActionUseCase get() {
    // Each call asks the provider and the module again, so this factory adds no caching; a value
    // that is not a HeadsetManager fails the cast here.
    return provideUpdateMyControlsActionUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateMyControlsActionUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateMyControlsActionUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateMyControlsActionUseCase provideUpdateMyControlsActionUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateMyControlsActionUseCase(headsetManager));
  }
}
