/*
 * Builds an ImageManager from a DeviceDefinitionProvider: get resolves that dependency from the
 * stored provider, AppModule.INSTANCE does the construction, and a null result is rejected.
 */
package com.britetix.moments.di;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ImageManager}
 */
public final class AppModule_ProvidesImageManagerFactory implements Factory<ImageManager> {

  /**
   * A Provider whose value type is DeviceDefinitionProvider, the type
   * AppModule_ProvidesDeviceDefinitionProviderFactory produces; the field name lacks the Provider
   * suffix the other fields carry.
   */
  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private AppModule_ProvidesImageManagerFactory(Provider<DeviceDefinitionProvider> deviceDefinitionProvider) {

    this.deviceDefinitionProvider = deviceDefinitionProvider;
  }

  public static AppModule_ProvidesImageManagerFactory create(Provider<DeviceDefinitionProvider> deviceDefinitionProvider) {
    return new AppModule_ProvidesImageManagerFactory(deviceDefinitionProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ImageManager providesImageManager(DeviceDefinitionProvider deviceDefinitionProvider) {
    ImageManager imageManager = AppModule.INSTANCE.providesImageManager(deviceDefinitionProvider);
    return Preconditions.checkNotNull(imageManager);
  }

  @Override
  public ImageManager get() {
    // Asks for the dependency again on each call, since nothing is cached.
    return providesImageManager(deviceDefinitionProvider.get());
  }
}
