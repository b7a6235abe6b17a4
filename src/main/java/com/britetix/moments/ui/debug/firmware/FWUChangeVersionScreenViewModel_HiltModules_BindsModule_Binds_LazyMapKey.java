/*
 * Gives the view model's fully qualified class name as the string used for the lazy map key,
 * together with a static field of the class's type that references it.
 */
package com.britetix.moments.ui.debug.firmware;

public final class FWUChangeVersionScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FWUChangeVersionScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.debug.firmware.FWUChangeVersionScreenViewModel";
}
