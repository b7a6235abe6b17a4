package com.britetix.moments.ui.composev2.microphonequalityindicator;

import androidx.lifecycle.ViewModel;

public final class MicrophoneQualityIndicatorViewModel_HiltModules {
  private MicrophoneQualityIndicatorViewModel_HiltModules() {}

  /**
   * provide() always returns true and carries no other information.
   */
  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Declares the view model as a ViewModel; binds has no body.
   */
  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(MicrophoneQualityIndicatorViewModel viewModel);
  }
}
