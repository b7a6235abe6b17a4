/*
 * Dagger factory that delivers the key module's marker value, through a single shared instance.
 */
package com.britetix.moments.ui.composev2.migration;

import dagger.internal.Factory;

public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into the Boolean that Factory requires.
    return provide();
  }

  public static MigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MigrationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the instance is created thread-safely when create() first
   * touches this class.
   */
  private static final class InstanceHolder {
    static final MigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
