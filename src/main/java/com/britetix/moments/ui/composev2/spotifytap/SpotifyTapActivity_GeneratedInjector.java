package com.britetix.moments.ui.composev2.spotifytap;

/**
 * Implemented by the activity component; inject() casts generatedComponent() to this type.
 */
public interface SpotifyTapActivity_GeneratedInjector {
  void injectSpotifyTapActivity(SpotifyTapActivity spotifyTapActivity);
}
