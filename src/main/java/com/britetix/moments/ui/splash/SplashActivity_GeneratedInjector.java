/*
 * Injection entry point the activity component must implement for SplashActivity.
 */
package com.britetix.moments.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
