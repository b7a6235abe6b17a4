/*
 * Registers SpotifyDeepLinkViewModel with Hilt's view model lookup in two parts: one module binds
 * the instance into a map keyed by its class, and the other adds that same class key to a key set.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class SpotifyDeepLinkViewModel_HiltModules {
  private SpotifyDeepLinkViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No new object is made here; the view model is exposed as a ViewModel under its lazy class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SpotifyDeepLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpotifyDeepLinkViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpotifyDeepLinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key in the set matters.
      return true;
    }
  }
}
