package com.britetix.moments.ui.spatialsound;

import androidx.lifecycle.ViewModel;

public final class SpatialSoundScreenViewModel_HiltModules {
  private SpatialSoundScreenViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it is never instantiated; binds only declares the
   * mapping.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SpatialSoundScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns the constant true for this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }
}
