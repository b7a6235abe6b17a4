package com.britetix.moments.ui.composev2.smartbutton.speeddial;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the two nested modules only. The private constructor stops it from being
 * instantiated.
 */
public final class SpeedDialNumberViewModel_HiltModules {
  private SpeedDialNumberViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SpeedDialNumberViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
