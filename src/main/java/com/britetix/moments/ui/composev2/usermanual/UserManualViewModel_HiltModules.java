/*
 * Registers UserManualViewModel for Hilt ViewModel creation. KeyModule, in
 * ActivityRetainedComponent, adds the class key to the HiltViewModelMap key set. BindsModule, in
 * ViewModelComponent, maps that key to the ViewModel instance, typed as ViewModel.
 */
package com.britetix.moments.ui.composev2.usermanual;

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

public final class UserManualViewModel_HiltModules {
  /**
   * Private: the outer class only groups the two modules.
   */
  private UserManualViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserManualViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is ignored.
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
    @LazyClassKey(UserManualViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserManualViewModel vm);
  }
}
