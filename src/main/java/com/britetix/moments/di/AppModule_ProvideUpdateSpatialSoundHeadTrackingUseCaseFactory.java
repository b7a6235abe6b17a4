/*
 * Turns a Provider of HeadsetManager into UpdateSpatialSoundHeadTrackingUseCase objects: get
 * resolves the manager, the static method passes it to AppModule.INSTANCE, and a null result is
 * rejected.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateSpatialSoundHeadTrackingUseCase}
 */
public final class AppModule_ProvideUpdateSpatialSoundHeadTrackingUseCaseFactory implements Factory<UpdateSpatialSoundHeadTrackingUseCase> {

  /**
   * Held for the factory's lifetime and read only in get.
   */
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideUpdateSpatialSoundHeadTrackingUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  /**
   * Each call makes a new factory around the given provider, so no instance is reused.
   */
  public static AppModule_ProvideUpdateSpatialSoundHeadTrackingUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdateSpatialSoundHeadTrackingUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateSpatialSoundHeadTrackingUseCase provideUpdateSpatialSoundHeadTrackingUseCase(HeadsetManager headsetManager) {
    UpdateSpatialSoundHeadTrackingUseCase useCase = AppModule.INSTANCE.provideUpdateSpatialSoundHeadTrackingUseCase(headsetManager);
    // Fails with NullPointerException when the module returns null, so get never returns null.
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateSpatialSoundHeadTrackingUseCase get() {
    return provideUpdateSpatialSoundHeadTrackingUseCase(headsetManagerProvider.get());
  }
}
