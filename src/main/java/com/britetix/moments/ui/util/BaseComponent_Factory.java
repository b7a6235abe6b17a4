/*
 * Builds BaseComponent objects from two Providers. create() stores the providers. Each get() takes
 * one DeviceProvider and one HeadsetPreferences from them and hands both to newInstance, which
 * calls the BaseComponent constructor. Each get() therefore makes a new BaseComponent, while
 * sharing of its arguments depends on the providers.
 */
package com.britetix.moments.ui.util;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BaseComponent_Factory implements Factory<BaseComponent> {
  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<HeadsetPreferences> headsetPreferencesProvider;

  /**
   * Private, so instances come only from create().
   */
  private BaseComponent_Factory(Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider) {
    this.deviceProvider = deviceProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  @Override
  public BaseComponent get() {
    return newInstance(deviceProvider.get(), headsetPreferencesProvider.get());
  }

  public static BaseComponent_Factory create(Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider) {
    return new BaseComponent_Factory(deviceProvider, headsetPreferencesProvider);
  }

  /**
   * Builds directly from ready values, with no providers involved.
   */
  public static BaseComponent newInstance(DeviceProvider deviceProvider,
      HeadsetPreferences headsetPreferences) {
    return new BaseComponent(deviceProvider, headsetPreferences);
  }
}
