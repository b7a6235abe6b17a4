package com.britetix.sdk.api.spotify;

import com.britetix.sdk.api.Callback;

/**
 * Interface containing functionality related to Spotify.
 */
public interface ISpotify {

    /**
     * Queries whether the Spotify Tap gesture is enabled on the device.
     * @param callback - callback that returns true if the feature is enabled, else false
     */
    void isSpotifyTapEnabled(Callback<Boolean> callback);

    /**
     * Queries whether the Spotify Tap gesture is supported on the device.
     * @param callback - callback that returns true if the feature is supported, else false
     */
    void isSpotifyTapSupported(Callback<Boolean> callback);

    /**
     * Enables/disables the Spotify Tap gesture on the device. The presence of a callback argument indicates if
     * the operation was successful. No callback argument means success. Use {@link #isSpotifyTapSupported(Callback)}
     * to determine if the feature is supported.
     * @param enable - true if the feature should be enabled, false if it should be disabled.
     * @param callback - callback, no argument means success and does NOT indicate whether the feature is actually enabled now
     */
    void setSpotifyTapEnabled(boolean enable, Callback<Void> callback);
}
