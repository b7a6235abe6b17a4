/*
 * Contract the component implements; Hilt_VideoSetupActivity casts to it to inject.
 */
package com.britetix.moments.ui.videosetup;

public interface VideoSetupActivity_GeneratedInjector {
  void injectVideoSetupActivity(VideoSetupActivity videoSetupActivity);
}
