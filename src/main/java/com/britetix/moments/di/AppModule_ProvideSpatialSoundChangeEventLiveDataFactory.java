package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Keeps only the HeadsetManager provider and reads it on each get(), so the live data is built
 * against the manager the provider yields at that call.
 */
public final class AppModule_ProvideSpatialSoundChangeEventLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideSpatialSoundChangeEventLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public SpatialSoundChangeEventLiveData get() {
    return provideSpatialSoundChangeEventLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideSpatialSoundChangeEventLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideSpatialSoundChangeEventLiveDataFactory(headsetManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a HeadsetManager.
   */
  public static SpatialSoundChangeEventLiveData provideSpatialSoundChangeEventLiveData(
      HeadsetManager headsetManager) {
    return (SpatialSoundChangeEventLiveData) n69.d(AppModule.INSTANCE.provideSpatialSoundChangeEventLiveData(headsetManager));
  }
}
