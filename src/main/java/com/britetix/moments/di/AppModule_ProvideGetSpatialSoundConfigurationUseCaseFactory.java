package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for GetSpatialSoundConfigurationUseCase. The private constructor leaves create() as the
 * only way in, and each get() call reads the headset manager provider again.
 */
public final class AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSpatialSoundConfigurationUseCase get() {
    return provideGetSpatialSoundConfigurationUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetSpatialSoundConfigurationUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callers holding a HeadsetManager can use this directly. The AppModule result goes through
   * n69.d before the cast.
   */
  public static GetSpatialSoundConfigurationUseCase provideGetSpatialSoundConfigurationUseCase(
      HeadsetManager headsetManager) {
    return (GetSpatialSoundConfigurationUseCase) n69.d(AppModule.INSTANCE.provideGetSpatialSoundConfigurationUseCase(headsetManager));
  }
}
