/*
 * Holds the fully qualified view model class name used as the lazy map key of the KeyModule entry.
 */
package com.britetix.moments.ui.spatialsound;

public final class SpatialSoundScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpatialSoundScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.spatialsound.SpatialSoundScreenViewModel";
}
