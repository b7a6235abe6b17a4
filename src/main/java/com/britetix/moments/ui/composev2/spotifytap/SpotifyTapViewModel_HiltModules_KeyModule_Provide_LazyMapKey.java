package com.britetix.moments.ui.composev2.spotifytap;

public final class SpotifyTapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; references SpotifyTapViewModel. lazyClassKeyName must track its package and
   * name.
   */
  static SpotifyTapViewModel keepFieldType;

  /**
   * Fully qualified name of the ViewModel class.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.spotifytap.SpotifyTapViewModel";
}
