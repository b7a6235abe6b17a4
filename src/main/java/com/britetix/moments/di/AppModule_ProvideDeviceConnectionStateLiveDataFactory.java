package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for DeviceConnectionStateLiveData. It keeps only the headset manager provider and reads
 * it again on every get() call.
 */
public final class AppModule_ProvideDeviceConnectionStateLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideDeviceConnectionStateLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public DeviceConnectionStateLiveData get() {
    // If the provider yields something other than a HeadsetManager, this cast throws
    // ClassCastException here rather than at create().
    return provideDeviceConnectionStateLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideDeviceConnectionStateLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideDeviceConnectionStateLiveDataFactory(headsetManagerProvider);
  }

  public static DeviceConnectionStateLiveData provideDeviceConnectionStateLiveData(
      HeadsetManager headsetManager) {
    return (DeviceConnectionStateLiveData) n69.d(AppModule.INSTANCE.provideDeviceConnectionStateLiveData(headsetManager));
  }
}
