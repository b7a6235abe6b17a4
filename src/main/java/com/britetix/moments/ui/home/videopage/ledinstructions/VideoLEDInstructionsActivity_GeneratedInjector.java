/*
 * Declares the method that injects the fields of a VideoLEDInstructionsActivity.
 */
package com.britetix.moments.ui.home.videopage.ledinstructions;

public interface VideoLEDInstructionsActivity_GeneratedInjector {
  void injectVideoLEDInstructionsActivity(VideoLEDInstructionsActivity videoLEDInstructionsActivity);
}
