/*
 * Registers FWUChangeVersionScreenViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the view model into the ViewModelComponent map under its class key.
 * KeyModule adds the same class key to the key set in ActivityRetainedComponent, which marks the
 * class as a Hilt view model. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package com.britetix.moments.ui.debug.firmware;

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

public final class FWUChangeVersionScreenViewModel_HiltModules {
  private FWUChangeVersionScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FWUChangeVersionScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FWUChangeVersionScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FWUChangeVersionScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only records the key's presence in the key set.
      return true;
    }
  }
}
