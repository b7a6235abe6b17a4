package com.britetix.moments.ui.composev2.usermanual;

public final class UserManualViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; references UserManualViewModel. lazyClassKeyName must track its package and
   * name.
   */
  static UserManualViewModel keepFieldType;

  /**
   * Fully qualified name of the ViewModel class.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.usermanual.UserManualViewModel";
}
