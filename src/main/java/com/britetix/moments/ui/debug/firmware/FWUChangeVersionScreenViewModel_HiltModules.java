package com.britetix.moments.ui.debug.firmware;

import androidx.lifecycle.ViewModel;

public final class FWUChangeVersionScreenViewModel_HiltModules {
  private FWUChangeVersionScreenViewModel_HiltModules() {
  }

  /**
   * Binds the view model as a ViewModel. Being abstract with a private constructor, it is never
   * instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FWUChangeVersionScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
