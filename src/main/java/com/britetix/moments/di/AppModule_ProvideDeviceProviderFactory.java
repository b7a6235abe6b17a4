/*
 * Supplies the DeviceProvider from AppModule. With no dependencies, create() returns one shared
 * factory instance, and each get() asks AppModule again.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideDeviceProviderFactory implements Factory {
  @Override
  public DeviceProvider get() {
    return provideDeviceProvider();
  }

  public static AppModule_ProvideDeviceProviderFactory create() {
    // The JVM initializes InstanceHolder on first access, so the instance is made lazily and only
    // once, without locking.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceProvider provideDeviceProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceProvider());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideDeviceProviderFactory INSTANCE = new AppModule_ProvideDeviceProviderFactory();
  }
}
