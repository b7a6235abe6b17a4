/*
 * Registers FWUScreenViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, binds the view model into a class-keyed ViewModel map. KeyModule,
 * installed in the activity-retained component, adds the same class key to a key set, so that
 * component can recognise the view model without creating it.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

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

public final class FWUScreenViewModel_HiltModules {
  private FWUScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FWUScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FWUScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FWUScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed true; only the key of this map entry is used.
      return true;
    }
  }
}
