/*
 * Registers WindModeViewModel in two parts. KeyModule adds its class key to a boolean key set in
 * the activity-retained component. BindsModule maps the same lazy class key to the
 * WindModeViewModel instance in the view-model component.
 */
package com.britetix.moments.ui.composev2.windmode;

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

public final class WindModeViewModel_HiltModules {
  private WindModeViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(WindModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map entry's value is always true; the key is what marks the class.
      return true;
    }
  }

  /**
   * Abstract binding with no body that maps the view model to a ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(WindModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WindModeViewModel viewModel);
  }
}
