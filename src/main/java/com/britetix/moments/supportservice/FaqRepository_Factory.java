/*
 * Builds FaqRepository objects for Dagger. create wraps a Provider of SupportService, and each get
 * call takes one SupportService from it, casts it, and passes it to newInstance, which calls the
 * FaqRepository constructor.
 */
package com.britetix.moments.supportservice;

import unnamed.SupportService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FaqRepository_Factory implements Factory {
  private final Provider supportServiceProvider;

  private FaqRepository_Factory(Provider supportServiceProvider) {
    this.supportServiceProvider = supportServiceProvider;
  }

  @Override
  public FaqRepository get() {
    return newInstance((SupportService) supportServiceProvider.get());
  }

  public static FaqRepository_Factory create(Provider supportServiceProvider) {
    return new FaqRepository_Factory(supportServiceProvider);
  }

  public static FaqRepository newInstance(SupportService supportService) {
    return new FaqRepository(supportService);
  }
}
