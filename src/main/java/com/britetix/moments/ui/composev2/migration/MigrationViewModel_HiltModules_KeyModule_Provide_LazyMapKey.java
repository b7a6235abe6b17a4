/*
 * Records MigrationViewModel's fully qualified name for the key module's lazy class key, next to a
 * field of that type.
 */
package com.britetix.moments.ui.composev2.migration;

public final class MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static MigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.migration.MigrationViewModel";
}
