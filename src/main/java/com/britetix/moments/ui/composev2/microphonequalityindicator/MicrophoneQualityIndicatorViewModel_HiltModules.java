/*
 * Registers MicrophoneQualityIndicatorViewModel with Hilt's ViewModel lookup through two modules
 * that share the same class key. KeyModule marks the class as a Hilt ViewModel in the
 * activity-retained scope, and BindsModule maps that key to the instance Dagger builds in the
 * ViewModel scope.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator;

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

public final class MicrophoneQualityIndicatorViewModel_HiltModules {
  private MicrophoneQualityIndicatorViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value true is only a marker; being present in the key set is what lets the Hilt factory
     * recognise this class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MicrophoneQualityIndicatorViewModel.class)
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
     * Binds the concrete ViewModel as ViewModel in the map, so lookups by class key return the
     * Dagger-built instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MicrophoneQualityIndicatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MicrophoneQualityIndicatorViewModel viewModel);
  }
}
