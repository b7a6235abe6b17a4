package com.britetix.moments.ui.composev2.windmode;

import androidx.lifecycle.ViewModel;

public final class WindModeViewModel_HiltModules {
  private WindModeViewModel_HiltModules() {}

  /**
   * provide always returns true, marking the view model as present among the keys.
   */
  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Abstract binding with no body that maps the view model to a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(WindModeViewModel viewModel);
  }
}
