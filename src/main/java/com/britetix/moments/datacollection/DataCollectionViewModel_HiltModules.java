/*
 * Registers DataCollectionViewModel with Hilt's view-model support in two modules. BindsModule,
 * installed in the view-model component, puts the DataCollectionViewModel.Factory into the
 * assisted map keyed by the view model's class. KeyModule, installed in the activity-retained
 * component, adds the same class key to the view-model key set.
 */
package com.britetix.moments.datacollection;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

@SuppressWarnings("deprecation")
public final class DataCollectionViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private DataCollectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DataCollectionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(DataCollectionViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DataCollectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key marks the class in the set. The value is a constant true.
      return true;
    }
  }
}
