/*
 * Declares the method a component uses to inject a SpotifyDeepLinkActivity.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink;

public interface SpotifyDeepLinkActivity_GeneratedInjector {
  void injectSpotifyDeepLinkActivity(SpotifyDeepLinkActivity unsafeSpotifyDeepLinkActivity);
}
