/*
 * Declares the method that injects the fields of a VideoTechnicalInfoActivity.
 */
package com.britetix.moments.ui.home.videopage.technicalinfo;

public interface VideoTechnicalInfoActivity_GeneratedInjector {
  void injectVideoTechnicalInfoActivity(VideoTechnicalInfoActivity videoTechnicalInfoActivity);
}
