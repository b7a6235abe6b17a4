/*
 * Supplies ImageResourceManager objects for Dagger. get builds a new manager on every call from
 * whatever the stored device definition provider returns. newInstance builds one from a dependency
 * the caller already holds.
 */
package com.britetix.moments.assetservice;

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageResourceManager_Factory implements Factory {
  private final Provider deviceDefinitionProvider;

  private ImageResourceManager_Factory(
      Provider deviceDefinitionProvider) {
    this.deviceDefinitionProvider = deviceDefinitionProvider;
  }

  @Override
  public ImageResourceManager get() {
    // Nothing is cached here, so two get calls return two distinct managers.
    return newInstance((DeviceDefinitionProvider) deviceDefinitionProvider.get());
  }

  public static ImageResourceManager_Factory create(
      Provider deviceDefinitionProvider) {
    return new ImageResourceManager_Factory(deviceDefinitionProvider);
  }

  /**
   * Builds the manager directly from a given provider, without going through a Provider.
   */
  public static ImageResourceManager newInstance(DeviceDefinitionProvider deviceDefinitionProvider) {
    return new ImageResourceManager(deviceDefinitionProvider);
  }
}
