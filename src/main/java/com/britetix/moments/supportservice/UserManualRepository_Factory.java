package com.britetix.moments.supportservice;

import unnamed.SupportService;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Builds a UserManualRepository from the held SupportService provider. Every get call constructs a
 * new repository.
 */
public final class UserManualRepository_Factory implements tt3 {
  private final rg9 supportServiceProvider;

  private UserManualRepository_Factory(rg9 supportServiceProvider) {
    this.supportServiceProvider = supportServiceProvider;
  }

  @Override
  public UserManualRepository get() {
    return newInstance((SupportService) supportServiceProvider.get());
  }

  public static UserManualRepository_Factory create(
      rg9 supportServiceProvider) {
    return new UserManualRepository_Factory(supportServiceProvider);
  }

  /**
   * Builds the repository directly when a SupportService is already at hand.
   */
  public static UserManualRepository newInstance(SupportService supportService) {
    return new UserManualRepository(supportService);
  }
}
