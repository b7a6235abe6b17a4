package com.britetix.moments.di;

import com.britetix.moments.spotify.SpotifyApkChecker;

import unnamed.n69;
import unnamed.tt3;

/**
 * No inputs, so create() hands out one shared instance.
 */
public final class AppModule_ProvideSpotifyApkCheckerFactory implements tt3 {
  @Override
  public SpotifyApkChecker get() {
    return provideSpotifyApkChecker();
  }

  public static AppModule_ProvideSpotifyApkCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpotifyApkChecker provideSpotifyApkChecker() {
    // Nothing is cached here; every call reaches AppModule.
    return (SpotifyApkChecker) n69.d(AppModule.INSTANCE.provideSpotifyApkChecker());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideSpotifyApkCheckerFactory INSTANCE = new AppModule_ProvideSpotifyApkCheckerFactory();
  }
}
