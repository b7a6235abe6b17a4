package com.britetix.moments.ui.activitydetection;

/**
 * Declares the call that injects dependencies into an ActivityDetectionActivity.
 */
public interface ActivityDetectionActivity_GeneratedInjector {
  void injectActivityDetectionActivity(
      ActivityDetectionActivity activityDetectionActivity);
}
