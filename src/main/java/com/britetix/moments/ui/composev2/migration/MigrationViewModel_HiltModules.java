/*
 * Lets Hilt find MigrationViewModel by class key. KeyModule puts a marker entry for the class into
 * the activity-retained key set, and BindsModule maps the same key to the MigrationViewModel that
 * Dagger builds in the ViewModel component.
 */
package com.britetix.moments.ui.composev2.migration;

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

public final class MigrationViewModel_HiltModules {
  private MigrationViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The constant true carries no data; the key's presence in the set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Exposes MigrationViewModel as ViewModel in Hilt's map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MigrationViewModel viewModel);
  }
}
