package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Depends only on HeadsetManager, fetched from its provider on each get(), so the live data is
 * built from whichever manager the provider yields at that call.
 */
public final class AppModule_ProvideSmartButtonLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideSmartButtonLiveDataFactory(rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public SmartButtonLiveData get() {
    return provideSmartButtonLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideSmartButtonLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideSmartButtonLiveDataFactory(headsetManagerProvider);
  }

  public static SmartButtonLiveData provideSmartButtonLiveData(HeadsetManager headsetManager) {
    return (SmartButtonLiveData) n69.d(AppModule.INSTANCE.provideSmartButtonLiveData(headsetManager));
  }
}
