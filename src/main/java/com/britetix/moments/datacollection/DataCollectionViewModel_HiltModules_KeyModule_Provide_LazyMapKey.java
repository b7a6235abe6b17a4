/*
 * Records the class name used as the lazy key for KeyModule's set entry, plus a typed field that
 * keeps the view model class referenced.
 */
package com.britetix.moments.datacollection;

@SuppressWarnings({"unchecked", "cast"})
public final class DataCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.britetix.moments.datacollection.DataCollectionViewModel";

  @SuppressWarnings({"ConstantField", "UnusedVariable"})
  static DataCollectionViewModel keepFieldType;
}
