/*
 * Supplies the ongoing-calls MyControlsConfigLiveData: get() resolves the HeadsetManager from its
 * provider and passes it through the static provide method to AppModule.INSTANCE, with a null
 * result rejected. The same return type is produced by the incoming-calls and media factories; the
 * module method decides which configuration this one reflects.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    // The provider is called on every get(), since nothing is cached in the factory.
    return provideMyControlsConfigLiveDataOngoingCalls((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataOngoingCallsFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataOngoingCalls(
      HeadsetManager headsetManager) {
    // NullPointerException here means the module returned null for the ongoing-calls variant.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyControlsConfigLiveDataOngoingCalls(headsetManager));
  }
}
