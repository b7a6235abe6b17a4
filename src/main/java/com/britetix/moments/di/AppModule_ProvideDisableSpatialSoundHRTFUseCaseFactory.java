package com.britetix.moments.di;

import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase;
import com.britetix.moments.jabralib.util.SpatialSoundHelper;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * The constructor is private, so create() is the only way to build this factory. The
 * SpatialSoundHelper provider is read anew on each get() call.
 */
public final class AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory implements tt3 {
  private final rg9 spatialSoundHelperProvider;

  private AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory(
      rg9 spatialSoundHelperProvider) {
    this.spatialSoundHelperProvider = spatialSoundHelperProvider;
  }

  @Override
  public SpatialSoundHRTFUseCase get() {
    return provideDisableSpatialSoundHRTFUseCase((SpatialSoundHelper) spatialSoundHelperProvider.get());
  }

  public static AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory create(
      rg9 spatialSoundHelperProvider) {
    return new AppModule_ProvideDisableSpatialSoundHRTFUseCaseFactory(spatialSoundHelperProvider);
  }

  public static SpatialSoundHRTFUseCase provideDisableSpatialSoundHRTFUseCase(
      SpatialSoundHelper spatialSoundHelper) {
    // Callers that already hold a SpatialSoundHelper can use this static form to build the use
    // case without a factory instance.
    return (SpatialSoundHRTFUseCase) n69.d(AppModule.INSTANCE.provideDisableSpatialSoundHRTFUseCase(spatialSoundHelper));
  }
}
