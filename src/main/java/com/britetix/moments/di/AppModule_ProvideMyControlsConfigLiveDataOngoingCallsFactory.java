package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Ongoing calls variant, with the same return type as the media and incoming call factories.
 * Swapping the AppModule method called here would still compile.
 */
public final class AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    return provideMyControlsConfigLiveDataOngoingCalls((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataOngoingCalls(
      HeadsetManager headsetManager) {
    return (MyControlsConfigLiveData) n69.d(AppModule.INSTANCE.provideMyControlsConfigLiveDataOngoingCalls(headsetManager));
  }
}
