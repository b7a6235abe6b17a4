/*
 * Registers SpatialSoundScreenViewModel with Hilt in two parts. BindsModule, installed in the
 * ViewModelComponent, adds the view model to the ViewModel binding map keyed by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key with the value
 * true to the key set that marks classes as Hilt view models.
 */
package com.britetix.moments.ui.spatialsound;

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

public final class SpatialSoundScreenViewModel_HiltModules {
  /**
   * Private, so the class only groups the two modules.
   */
  private SpatialSoundScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpatialSoundScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpatialSoundScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpatialSoundScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
