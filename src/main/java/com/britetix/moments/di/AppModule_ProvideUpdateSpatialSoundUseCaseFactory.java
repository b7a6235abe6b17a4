/*
 * Produces an UpdateSpatialSoundUseCase by taking a HeadsetManager from the stored provider and
 * handing it to AppModule.INSTANCE, then checking the result for null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateSpatialSoundUseCase}
 */
public final class AppModule_ProvideUpdateSpatialSoundUseCaseFactory implements Factory<UpdateSpatialSoundUseCase> {

  /**
   * The only dependency; it is not read until get runs, so creating the factory does not resolve a
   * HeadsetManager.
   */
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideUpdateSpatialSoundUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  public static AppModule_ProvideUpdateSpatialSoundUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdateSpatialSoundUseCaseFactory(headsetManagerProvider);
  }

  /**
   * A null from the module surfaces as NullPointerException from Preconditions.checkNotNull.
   */
  public static UpdateSpatialSoundUseCase provideUpdateSpatialSoundUseCase(HeadsetManager headsetManager) {
    UpdateSpatialSoundUseCase useCase = AppModule.INSTANCE.provideUpdateSpatialSoundUseCase(headsetManager);
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateSpatialSoundUseCase get() {
    // Nothing is cached here, so two get calls query the provider twice.
    return provideUpdateSpatialSoundUseCase(headsetManagerProvider.get());
  }
}
