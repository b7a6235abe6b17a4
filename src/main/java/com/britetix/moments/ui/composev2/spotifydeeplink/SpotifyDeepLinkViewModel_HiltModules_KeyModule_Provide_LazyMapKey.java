package com.britetix.moments.ui.composev2.spotifydeeplink;

/**
 * The key string must equal the view model's fully qualified class name.
 */
public final class SpotifyDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpotifyDeepLinkViewModel keepFieldType;

  /**
   * Lazy unique key for the Hilt view model map.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkViewModel";
}
