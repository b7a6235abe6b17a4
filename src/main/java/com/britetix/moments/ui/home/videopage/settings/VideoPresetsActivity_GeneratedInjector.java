/*
 * Declares the method that injects the fields of a VideoPresetsActivity.
 */
package com.britetix.moments.ui.home.videopage.settings;

public interface VideoPresetsActivity_GeneratedInjector {
  void injectVideoPresetsActivity(VideoPresetsActivity videoPresetsActivity);
}
