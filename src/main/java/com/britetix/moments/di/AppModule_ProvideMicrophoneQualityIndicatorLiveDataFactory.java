/*
 * Exposes the microphone quality indicator LiveData derived from the HeadsetManager: get()
 * resolves the manager from its provider, casts it, and passes it through the static provide
 * method to AppModule.INSTANCE, where a null result is rejected. No LiveData is stored here, so
 * each get() asks the module again.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MicrophoneQualityIndicatorLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MicrophoneQualityIndicatorLiveData get() {
    return provideMicrophoneQualityIndicatorLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory(headsetManagerProvider);
  }

  public static MicrophoneQualityIndicatorLiveData provideMicrophoneQualityIndicatorLiveData(
      HeadsetManager headsetManager) {
    // A NullPointerException here means AppModule returned null for this LiveData.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMicrophoneQualityIndicatorLiveData(headsetManager));
  }
}
