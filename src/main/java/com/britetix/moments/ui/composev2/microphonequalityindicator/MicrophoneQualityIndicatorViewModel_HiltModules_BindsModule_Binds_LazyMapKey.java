/*
 * Pairs a static field of the ViewModel type with the name string that stands in for the class in
 * the binds module's lazy map key.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator;

public final class MicrophoneQualityIndicatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static MicrophoneQualityIndicatorViewModel keepFieldType;

  /**
   * Must stay equal to the ViewModel's fully qualified class name for lookups under the lazy key
   * to match.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorViewModel";
}
