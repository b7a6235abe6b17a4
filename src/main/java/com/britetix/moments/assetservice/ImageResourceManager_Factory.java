package com.britetix.moments.assetservice;

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Each get() builds a new ImageResourceManager from the provider's current
 * DeviceDefinitionProvider.
 */
public final class ImageResourceManager_Factory implements Factory {
  private final Provider2 deviceDefinitionProvider;

  private ImageResourceManager_Factory(
      Provider2 deviceDefinitionProvider) {
    this.deviceDefinitionProvider = deviceDefinitionProvider;
  }

  @Override
  public ImageResourceManager get() {
    return newInstance((DeviceDefinitionProvider) deviceDefinitionProvider.get());
  }

  public static ImageResourceManager_Factory create(
      Provider2 deviceDefinitionProvider) {
    return new ImageResourceManager_Factory(deviceDefinitionProvider);
  }

  /**
   * Builds the manager directly from a given provider, without going through a Provider2.
   */
  public static ImageResourceManager newInstance(DeviceDefinitionProvider deviceDefinitionProvider) {
    return new ImageResourceManager(deviceDefinitionProvider);
  }
}
