package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MicrophoneQualityIndicatorLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Yields the microphone quality live data for the headset manager. Each get() calls AppModule
 * again, so whether observers share one instance is decided there, not here.
 */
public final class AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MicrophoneQualityIndicatorLiveData get() {
    return provideMicrophoneQualityIndicatorLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideMicrophoneQualityIndicatorLiveDataFactory(headsetManagerProvider);
  }

  public static MicrophoneQualityIndicatorLiveData provideMicrophoneQualityIndicatorLiveData(
      HeadsetManager headsetManager) {
    return (MicrophoneQualityIndicatorLiveData) n69.d(AppModule.INSTANCE.provideMicrophoneQualityIndicatorLiveData(headsetManager));
  }
}
