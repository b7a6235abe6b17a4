/*
 * Supplies the incoming-calls MyControlsConfigLiveData: get() resolves the HeadsetManager from its
 * provider and passes it through the static provide method to AppModule.INSTANCE, rejecting null.
 * Two other factories return the same type, and this one differs only in which module method it
 * calls.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public MyControlsConfigLiveData get() {
    // The manager is fetched anew on every call, and the factory keeps no LiveData between calls.
    return provideMyControlsConfigLiveDataIncomingCalls((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataIncomingCallsFactory(headsetManagerProvider);
  }

  public static MyControlsConfigLiveData provideMyControlsConfigLiveDataIncomingCalls(
      HeadsetManager headsetManager) {
    // The incoming-calls variant is chosen inside this module method, not in the factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyControlsConfigLiveDataIncomingCalls(headsetManager));
  }
}
