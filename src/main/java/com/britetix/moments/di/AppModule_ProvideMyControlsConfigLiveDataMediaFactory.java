package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Media variant of MyControlsConfigLiveData. It shares its type with the incoming and ongoing call
 * factories, so only the AppModule method called here keeps it distinct.
 */
public final class AppModule_ProvideMyControlsConfigLiveDataMediaFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataMediaFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    return provideMyControlsConfigLiveDataMedia((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataMediaFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataMediaFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataMedia(
      HeadsetManager headsetManager) {
    return (MyControlsConfigLiveData) n69.d(AppModule.INSTANCE.provideMyControlsConfigLiveDataMedia(headsetManager));
  }
}
