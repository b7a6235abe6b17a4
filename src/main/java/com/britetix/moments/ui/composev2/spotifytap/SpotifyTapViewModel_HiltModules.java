package com.britetix.moments.ui.composev2.spotifytap;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for SpotifyTapViewModel; the private constructor blocks
 * instantiation.
 */
public final class SpotifyTapViewModel_HiltModules {
  private SpotifyTapViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SpotifyTapViewModel vm);
  }
}
