/*
 * Registers SpotifyTapViewModel with Hilt's ViewModel lookup through two nested modules.
 * KeyModule, installed in ActivityRetainedComponent, adds the class key to the HiltViewModelMap
 * key set. BindsModule, installed in ViewModelComponent, maps the same key to the
 * SpotifyTapViewModel binding, typed as ViewModel.
 */
package com.britetix.moments.ui.composev2.spotifytap;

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

public final class SpotifyTapViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private SpotifyTapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpotifyTapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning; only the key's presence in the map counts.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpotifyTapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpotifyTapViewModel vm);
  }
}
