/*
 * Stores the fully qualified class name used as the lazy map key for the FWUScreenViewModel
 * binding.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

public final class FWUScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FWUScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.firmwareupdate.FWUScreenViewModel";
}
