/*
 * Declares the method that injects the fields of a VideoAboutActivity.
 */
package com.britetix.moments.ui.home.videopage.about;

public interface VideoAboutActivity_GeneratedInjector {
  void injectVideoAboutActivity(VideoAboutActivity videoAboutActivity);
}
