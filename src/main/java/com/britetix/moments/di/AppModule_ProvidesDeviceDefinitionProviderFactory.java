/*
 * Supplies a DeviceDefinitionProvider built by AppModule.INSTANCE from a Context, which get draws
 * from the stored provider each time it runs.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DeviceDefinitionProvider}
 */
public final class AppModule_ProvidesDeviceDefinitionProviderFactory implements Factory<DeviceDefinitionProvider> {

  /**
   * Resolved only in get, so creating the factory does not need a Context yet.
   */
  private final Provider<Context> appContextProvider;

  private AppModule_ProvidesDeviceDefinitionProviderFactory(Provider<Context> appContextProvider) {

    this.appContextProvider = appContextProvider;
  }

  public static AppModule_ProvidesDeviceDefinitionProviderFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidesDeviceDefinitionProviderFactory(appContextProvider);
  }

  /**
   * Its result type is what AppModule_ProvidesImageManagerFactory takes as input; a null from the
   * module throws NullPointerException here.
   */
  public static DeviceDefinitionProvider providesDeviceDefinitionProvider(Context appContext) {
    DeviceDefinitionProvider deviceDefinitionProvider = AppModule.INSTANCE.providesDeviceDefinitionProvider(appContext);
    return Preconditions.checkNotNull(deviceDefinitionProvider);
  }

  @Override
  public DeviceDefinitionProvider get() {
    return providesDeviceDefinitionProvider(appContextProvider.get());
  }
}
