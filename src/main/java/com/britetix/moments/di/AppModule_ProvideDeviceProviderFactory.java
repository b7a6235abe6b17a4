package com.britetix.moments.di;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import unnamed.n69;
import unnamed.tt3;

public final class AppModule_ProvideDeviceProviderFactory implements tt3 {
  @Override
  public DeviceProvider get() {
    return provideDeviceProvider();
  }

  /**
   * Always returns the same shared instance. The holder class is initialized on first use, and
   * sharing works because the factory has no fields.
   */
  public static AppModule_ProvideDeviceProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceProvider provideDeviceProvider() {
    return (DeviceProvider) n69.d(AppModule.INSTANCE.provideDeviceProvider());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideDeviceProviderFactory INSTANCE = new AppModule_ProvideDeviceProviderFactory();
  }
}
