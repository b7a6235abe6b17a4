package com.britetix.moments.ui.composev2.usermanual;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key and binding modules for UserManualLanguageViewModel; the private constructor
 * prevents instances.
 */
public final class UserManualLanguageViewModel_HiltModules {
  private UserManualLanguageViewModel_HiltModules() {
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

    public abstract ViewModel binds(UserManualLanguageViewModel vm);
  }
}
