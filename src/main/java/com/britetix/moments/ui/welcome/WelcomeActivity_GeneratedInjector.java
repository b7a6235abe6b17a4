/*
 * Contract the component implements; Hilt_WelcomeActivity casts to it to inject.
 */
package com.britetix.moments.ui.welcome;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
