package com.britetix.moments.ui.composev2.usermanual;

public final class UserManualLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; references UserManualLanguageViewModel. lazyClassKeyName must track its
   * package and name.
   */
  static UserManualLanguageViewModel keepFieldType;

  /**
   * Fully qualified name of the ViewModel class.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.usermanual.UserManualLanguageViewModel";
}
