/*
 * Builds UserManualRepository objects for Dagger from one Provider of SupportService. create
 * stores the Provider, and each get call fetches a SupportService and forwards it to newInstance,
 * which runs the constructor.
 */
package com.britetix.moments.supportservice;

import unnamed.SupportService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserManualRepository_Factory implements Factory {
  private final Provider supportServiceProvider;

  private UserManualRepository_Factory(Provider supportServiceProvider) {
    this.supportServiceProvider = supportServiceProvider;
  }

  @Override
  public UserManualRepository get() {
    return newInstance((SupportService) supportServiceProvider.get());
  }

  public static UserManualRepository_Factory create(
      Provider supportServiceProvider) {
    return new UserManualRepository_Factory(supportServiceProvider);
  }

  /**
   * Can be called without any Provider, given a SupportService directly.
   */
  public static UserManualRepository newInstance(SupportService supportService) {
    return new UserManualRepository(supportService);
  }
}
