/*
 * Declares the method that injects the fields of a VideoRemoteControlActivity.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol;

public interface VideoRemoteControlActivity_GeneratedInjector {
  void injectVideoRemoteControlActivity(VideoRemoteControlActivity videoRemoteControlActivity);
}
