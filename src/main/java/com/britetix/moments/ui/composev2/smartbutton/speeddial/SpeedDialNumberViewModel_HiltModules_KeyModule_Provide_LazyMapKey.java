package com.britetix.moments.ui.composev2.smartbutton.speeddial;

/**
 * The key string must equal the view model's fully qualified class name.
 */
public final class SpeedDialNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpeedDialNumberViewModel keepFieldType;

  /**
   * Lazy unique key for the Hilt view model map.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberViewModel";
}
