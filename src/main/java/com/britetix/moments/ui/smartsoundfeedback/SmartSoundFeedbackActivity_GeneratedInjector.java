/*
 * Declares the member-injection method reached by casting the activity's component.
 */
package com.britetix.moments.ui.smartsoundfeedback;

public interface SmartSoundFeedbackActivity_GeneratedInjector {
  void injectSmartSoundFeedbackActivity(SmartSoundFeedbackActivity smartSoundFeedbackActivity);
}
