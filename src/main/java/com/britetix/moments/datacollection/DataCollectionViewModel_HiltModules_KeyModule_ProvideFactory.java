/*
 * Supplies KeyModule's key-set entry for DataCollectionViewModel as a provider. get boxes the
 * boolean returned by KeyModule.provide. The factory holds no state, so create hands back one
 * shared instance kept in a holder class.
 */
package com.britetix.moments.datacollection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataCollectionViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only on the first create call. The JVM's class-initialisation
  // rules make that lazy singleton thread-safe without explicit locking.
  private static final class InstanceHolder {
    static final DataCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
