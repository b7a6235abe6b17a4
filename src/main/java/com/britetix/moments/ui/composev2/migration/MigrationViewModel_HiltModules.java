package com.britetix.moments.ui.composev2.migration;

import androidx.lifecycle.ViewModel;

public final class MigrationViewModel_HiltModules {
  private MigrationViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true and carries no other information.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Declares MigrationViewModel as a ViewModel; binds has no body.
     */
    public abstract ViewModel binds(MigrationViewModel viewModel);
  }
}
