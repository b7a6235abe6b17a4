/*
 * Registers VoiceAssistantViewModel with Hilt's ViewModel lookup through two map entries keyed by
 * its class. BindsModule supplies the instance within the ViewModel component, and KeyModule
 * records the key in the activity-retained component.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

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

public final class VoiceAssistantViewModel_HiltModules {
  /**
   * Private: the outer class only groups the two nested modules.
   */
  private VoiceAssistantViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoiceAssistantViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceAssistantViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiceAssistantViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the map entry's key is what marks the ViewModel as available.
      return true;
    }
  }
}
