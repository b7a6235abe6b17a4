package com.britetix.moments.ui.composev2.firmwareupdate;

import androidx.lifecycle.ViewModel;

public final class FWUScreenViewModel_HiltModules {
  /**
   * Only holds binding declarations, so it is never instantiated.
   */
  private FWUScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FWUScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the key binding exists only to register this view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
