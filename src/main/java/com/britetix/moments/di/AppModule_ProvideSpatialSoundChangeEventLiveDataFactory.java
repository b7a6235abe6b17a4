/*
 * Builds a SpatialSoundChangeEventLiveData from a HeadsetManager. create() stores the manager's
 * provider, and get() resolves and casts it, then forwards it through the static helper to
 * AppModule.INSTANCE, which must not return null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideSpatialSoundChangeEventLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideSpatialSoundChangeEventLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public SpatialSoundChangeEventLiveData get() {
    // There is no caching: every call queries the provider and the module again, and a provider
    // yielding anything other than a HeadsetManager fails here with ClassCastException.
    return provideSpatialSoundChangeEventLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideSpatialSoundChangeEventLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideSpatialSoundChangeEventLiveDataFactory(headsetManagerProvider);
  }

  public static SpatialSoundChangeEventLiveData provideSpatialSoundChangeEventLiveData(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSpatialSoundChangeEventLiveData(headsetManager));
  }
}
