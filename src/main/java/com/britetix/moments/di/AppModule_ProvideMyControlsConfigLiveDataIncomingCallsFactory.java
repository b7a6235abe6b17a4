package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * One of three factories returning MyControlsConfigLiveData. Only the AppModule method called
 * tells incoming calls apart from media and ongoing calls, so the types cannot catch a mix-up.
 */
public final class AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    return provideMyControlsConfigLiveDataIncomingCalls((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataIncomingCalls(
      HeadsetManager headsetManager) {
    return (MyControlsConfigLiveData) n69.d(AppModule.INSTANCE.provideMyControlsConfigLiveDataIncomingCalls(headsetManager));
  }
}
