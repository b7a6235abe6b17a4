/*
 * Holds the same name string and typed field, here backing the KeyModule provide entry.
 */
package com.britetix.moments.ui.composev2.windmode;

public final class WindModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WindModeViewModel keepFieldType;

  public static String lazyClassKeyName =
    "com.britetix.moments.ui.composev2.windmode.WindModeViewModel";
}
