package com.britetix.moments.ui.composev2.usermanual;

/**
 * The activity component implements this; inject() casts generatedComponent() to it.
 */
public interface UserManualActivity_GeneratedInjector {
  void injectUserManualActivity(UserManualActivity userManualActivity);
}
