/*
 * Returns the ServiceStarter built by AppModule.INSTANCE. Having no dependencies, the factory is a
 * lazily made singleton from InstanceHolder, and every get() re-runs the module method through the
 * null-checking static helper.
 */
package com.britetix.moments.di;

import com.britetix.moments.services.ServiceStarter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideServiceStarterFactory implements Factory {
  @Override
  public ServiceStarter get() {
    return provideServiceStarter();
  }

  public static AppModule_ProvideServiceStarterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceStarter provideServiceStarter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServiceStarter());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideServiceStarterFactory INSTANCE = new AppModule_ProvideServiceStarterFactory();
  }
}
