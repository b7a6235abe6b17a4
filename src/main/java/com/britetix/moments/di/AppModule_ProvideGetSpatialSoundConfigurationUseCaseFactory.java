/*
 * Supplies the GetSpatialSoundConfigurationUseCase that AppModule builds from a HeadsetManager.
 * create() stores the Provider without calling it. The manager is resolved only in get() and then
 * passed to the static provide method, which delegates to AppModule and refuses a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory implements Factory {
  /**
   * Held unresolved so that creating the factory does not force a HeadsetManager to exist; it is
   * read only inside get().
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSpatialSoundConfigurationUseCase get() {
    // The cast is required because the raw Provider returns Object. A Provider bound to another
    // type fails here with ClassCastException.
    return provideGetSpatialSoundConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callers holding a HeadsetManager can use this directly. The AppModule result goes through
   * Preconditions.d before the cast.
   */
  public static GetSpatialSoundConfigurationUseCase provideGetSpatialSoundConfigurationUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetSpatialSoundConfigurationUseCase(headsetManager));
  }
}
