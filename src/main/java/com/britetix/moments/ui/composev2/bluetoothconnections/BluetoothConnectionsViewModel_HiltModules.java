/*
 * Registers BluetoothConnectionsViewModel with Hilt's view model lookup through two entries keyed
 * by its class.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections;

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

public final class BluetoothConnectionsViewModel_HiltModules {
  private BluetoothConnectionsViewModel_HiltModules() {
  }

  /**
   * Puts the class into the activity-retained key set, which marks it as a view model Hilt may
   * build.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BluetoothConnectionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the class key to the view model in ViewModelComponent, so the view model map can produce
   * it.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BluetoothConnectionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BluetoothConnectionsViewModel vm);
  }
}
