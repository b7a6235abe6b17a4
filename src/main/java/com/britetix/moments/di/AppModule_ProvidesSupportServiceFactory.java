/*
 * Supplies the SupportService from AppModule.INSTANCE through one shared factory object, as the
 * binding needs no inputs.
 */
package com.britetix.moments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.SupportService;

/**
 * A {@link Factory} for {@link SupportService}
 */
public final class AppModule_ProvidesSupportServiceFactory implements Factory<SupportService> {

  /**
   * Holds the single factory, built when create first touches this class.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesSupportServiceFactory INSTANCE = new AppModule_ProvidesSupportServiceFactory();
  }

  public static AppModule_ProvidesSupportServiceFactory create() {
    return AppModule_ProvidesSupportServiceFactory.InstanceHolder.INSTANCE;
  }

  /**
   * A null result throws NullPointerException instead of being returned.
   */
  public static SupportService providesSupportService() {
    SupportService supportService = AppModule.INSTANCE.providesSupportService();
    return Preconditions.checkNotNull(supportService);
  }

  @Override
  public SupportService get() {
    return providesSupportService();
  }
}
