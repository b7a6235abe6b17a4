/*
 * Keeps the ViewModel type next to the fully qualified name used by the binds module's lazy class
 * key.
 */
package com.britetix.moments.ui.composev2.migration;

public final class MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static MigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.migration.MigrationViewModel";
}
