package com.britetix.moments.ui.composev2.automaticUISwap;

public final class MyControlsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsViewModel";

  /** Unused field that references the view model type. */
  static MyControlsSettingsViewModel keepFieldType;
}
