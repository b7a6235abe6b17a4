package com.britetix.moments.ui.composev2.usermanual;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for UserManualViewModel; the private constructor blocks
 * instantiation.
 */
public final class UserManualViewModel_HiltModules {
  private UserManualViewModel_HiltModules() {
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

    public abstract ViewModel binds(UserManualViewModel vm);
  }
}
