package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Despite the MyControls name, this supplies an AmbienceModeChangeEventLiveData, a different type
 * from the MyControlsConfigLiveData factories.
 */
public final class AppModule_ProvideMyControlsConfigLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public AmbienceModeChangeEventLiveData get() {
    return provideMyControlsConfigLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataFactory(headsetManagerProvider);
  }

  /**
   * Each call goes to AppModule, so no value is held between calls.
   */
  public static AmbienceModeChangeEventLiveData provideMyControlsConfigLiveData(
      HeadsetManager headsetManager) {
    return (AmbienceModeChangeEventLiveData) n69.d(AppModule.INSTANCE.provideMyControlsConfigLiveData(headsetManager));
  }
}
