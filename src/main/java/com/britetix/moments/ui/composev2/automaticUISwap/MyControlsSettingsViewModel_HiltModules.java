/*
 * Registers MyControlsSettingsViewModel with Hilt's view model lookup through two class-keyed map
 * entries.
 */
package com.britetix.moments.ui.composev2.automaticUISwap;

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

public final class MyControlsSettingsViewModel_HiltModules {
  private MyControlsSettingsViewModel_HiltModules() {
  }

  /**
   * Adds the class to the key set in the activity-retained component, marking it as a view model
   * Hilt may create.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyControlsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Maps the class key to the view model inside ViewModelComponent, so the view model map can
   * supply it.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyControlsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyControlsSettingsViewModel vm);
  }
}
