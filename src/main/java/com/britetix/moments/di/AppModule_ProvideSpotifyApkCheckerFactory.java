/*
 * Provides the SpotifyApkChecker from AppModule.INSTANCE. As the factory has no fields, create()
 * shares a single lazily made instance, and get() delegates to the static helper, which throws
 * NullPointerException on a null module result.
 */
package com.britetix.moments.di;

import com.britetix.moments.spotify.SpotifyApkChecker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideSpotifyApkCheckerFactory implements Factory {
  @Override
  public SpotifyApkChecker get() {
    return provideSpotifyApkChecker();
  }

  public static AppModule_ProvideSpotifyApkCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpotifyApkChecker provideSpotifyApkChecker() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSpotifyApkChecker());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideSpotifyApkCheckerFactory INSTANCE = new AppModule_ProvideSpotifyApkCheckerFactory();
  }
}
