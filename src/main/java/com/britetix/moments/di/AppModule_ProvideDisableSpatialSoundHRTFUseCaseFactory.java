/*
 * Supplies the SpatialSoundHRTFUseCase that AppModule builds from a SpatialSoundHelper. create()
 * stores the helper's Provider, and each get() fetches a helper and runs the static provide
 * method. The factory itself caches nothing.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase;
import com.britetix.moments.jabralib.util.SpatialSoundHelper;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory implements Factory {
  private final Provider spatialSoundHelperProvider;

  private AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory(
      Provider spatialSoundHelperProvider) {
    this.spatialSoundHelperProvider = spatialSoundHelperProvider;
  }

  @Override
  public SpatialSoundHRTFUseCase get() {
    return provideDisableSpatialSoundHRTFUseCase((SpatialSoundHelper) spatialSoundHelperProvider.get());
  }

  public static AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory create(
      Provider spatialSoundHelperProvider) {
    return new AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory(spatialSoundHelperProvider);
  }

  public static SpatialSoundHRTFUseCase provideDisableSpatialSoundHRTFUseCase(
      SpatialSoundHelper spatialSoundHelper) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null, so callers
    // of this method never receive a null use case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDisableSpatialSoundHRTFUseCase(spatialSoundHelper));
  }
}
