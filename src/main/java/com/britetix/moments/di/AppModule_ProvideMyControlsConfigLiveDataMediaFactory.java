/*
 * Supplies the media MyControlsConfigLiveData: get() fetches the HeadsetManager from the stored
 * provider and hands it to the static provide method, which calls AppModule.INSTANCE and rejects
 * null. It shares its return type with the call-related factories, and the variant is chosen by
 * the module method it calls.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMyControlsConfigLiveDataMediaFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataMediaFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    // A provider value that is not a HeadsetManager throws ClassCastException here.
    return provideMyControlsConfigLiveDataMedia((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataMediaFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataMediaFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataMedia(
      HeadsetManager headsetManager) {
    // Only the module method name distinguishes this from the other two variants of the same type.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyControlsConfigLiveDataMedia(headsetManager));
  }
}
