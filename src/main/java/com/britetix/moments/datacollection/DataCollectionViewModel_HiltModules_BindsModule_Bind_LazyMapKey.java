/*
 * Holds the class name used as the lazy map key for BindsModule's binding, and a field typed
 * DataCollectionViewModel that keeps the class referenced by type.
 */
package com.britetix.moments.datacollection;

@SuppressWarnings({"unchecked", "cast", "deprecation"})
public final class DataCollectionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.britetix.moments.datacollection.DataCollectionViewModel";

  @SuppressWarnings({"ConstantField", "UnusedVariable"})
  static DataCollectionViewModel keepFieldType;
}
