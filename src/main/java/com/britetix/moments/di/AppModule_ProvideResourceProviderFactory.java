/*
 * Supplies the ResourceProvider from AppModule.INSTANCE without any dependencies. create() hands
 * out a single stateless factory, and get() calls the module again each time, with a null result
 * turned into a NullPointerException.
 */
package com.britetix.moments.di;

import com.britetix.moments.ui.util.ResourceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideResourceProviderFactory implements Factory {
  @Override
  public ResourceProvider get() {
    return provideResourceProvider();
  }

  public static AppModule_ProvideResourceProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceProvider provideResourceProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceProvider());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideResourceProviderFactory INSTANCE = new AppModule_ProvideResourceProviderFactory();
  }
}
