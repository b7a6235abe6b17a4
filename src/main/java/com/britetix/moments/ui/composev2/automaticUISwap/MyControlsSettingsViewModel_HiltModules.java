package com.britetix.moments.ui.composev2.automaticUISwap;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key module and the binding module that register MyControlsSettingsViewModel with Hilt.
 */
public final class MyControlsSettingsViewModel_HiltModules {
  private MyControlsSettingsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyControlsSettingsViewModel vm);
  }
}
