/*
 * Supplies Dagger with a ServiceConfiguration taken from the JClientModule singleton, through one
 * shared stateless factory.
 */
package com.britetix.moments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ServiceConfiguration;

public final class JClientModule_ProvideServiceConfigurationFactory implements Factory<ServiceConfiguration> {
  @Override
  public ServiceConfiguration get() {
    // Delegates on every call; this factory caches nothing itself.
    return provideServiceConfiguration();
  }

  public static JClientModule_ProvideServiceConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceConfiguration provideServiceConfiguration() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideServiceConfiguration());
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final JClientModule_ProvideServiceConfigurationFactory INSTANCE = new JClientModule_ProvideServiceConfigurationFactory();
  }
}
