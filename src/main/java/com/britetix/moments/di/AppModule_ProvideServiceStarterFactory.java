package com.britetix.moments.di;

import com.britetix.moments.services.ServiceStarter;

import unnamed.n69;
import unnamed.tt3;

/**
 * No dependencies, so one shared instance serves every caller of create().
 */
public final class AppModule_ProvideServiceStarterFactory implements tt3 {
  @Override
  public ServiceStarter get() {
    return provideServiceStarter();
  }

  public static AppModule_ProvideServiceStarterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Sharing the factory does not cache the ServiceStarter; each call reaches AppModule.
   */
  public static ServiceStarter provideServiceStarter() {
    return (ServiceStarter) n69.d(AppModule.INSTANCE.provideServiceStarter());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideServiceStarterFactory INSTANCE = new AppModule_ProvideServiceStarterFactory();
  }
}
