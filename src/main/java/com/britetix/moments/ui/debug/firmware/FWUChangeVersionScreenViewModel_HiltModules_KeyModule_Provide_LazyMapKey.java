/*
 * Supplies the view model's fully qualified class name as the string key for the lazy key set
 * entry, along with a static field typed to that class.
 */
package com.britetix.moments.ui.debug.firmware;

public final class FWUChangeVersionScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FWUChangeVersionScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.debug.firmware.FWUChangeVersionScreenViewModel";
}
