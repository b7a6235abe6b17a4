package com.britetix.moments.ui.composev2.spotifydeeplink;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the two nested modules only. The private constructor stops it from being
 * instantiated.
 */
public final class SpotifyDeepLinkViewModel_HiltModules {
  private SpotifyDeepLinkViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SpotifyDeepLinkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
