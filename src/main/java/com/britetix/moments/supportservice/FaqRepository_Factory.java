package com.britetix.moments.supportservice;

import unnamed.SupportService;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Builds a FaqRepository from the SupportService the held provider returns. Each get call
 * constructs a new repository.
 */
public final class FaqRepository_Factory implements tt3 {
  private final rg9 supportServiceProvider;

  private FaqRepository_Factory(rg9 supportServiceProvider) {
    this.supportServiceProvider = supportServiceProvider;
  }

  @Override
  public FaqRepository get() {
    return newInstance((SupportService) supportServiceProvider.get());
  }

  public static FaqRepository_Factory create(rg9 supportServiceProvider) {
    return new FaqRepository_Factory(supportServiceProvider);
  }

  public static FaqRepository newInstance(SupportService supportService) {
    return new FaqRepository(supportService);
  }
}
