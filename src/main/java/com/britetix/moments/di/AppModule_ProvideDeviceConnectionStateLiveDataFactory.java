/*
 * Supplies a DeviceConnectionStateLiveData built from a HeadsetManager. The injection graph calls
 * create() with a Provider. Each get() then pulls the manager from that Provider and passes it to
 * the static provide method, which delegates to the AppModule singleton and rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideDeviceConnectionStateLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideDeviceConnectionStateLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public DeviceConnectionStateLiveData get() {
    // The Provider is raw, so its Object result must be cast. A Provider wired to a different type
    // fails here with ClassCastException, not when create() runs.
    return provideDeviceConnectionStateLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideDeviceConnectionStateLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideDeviceConnectionStateLiveDataFactory(headsetManagerProvider);
  }

  public static DeviceConnectionStateLiveData provideDeviceConnectionStateLiveData(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceConnectionStateLiveData(headsetManager));
  }
}
