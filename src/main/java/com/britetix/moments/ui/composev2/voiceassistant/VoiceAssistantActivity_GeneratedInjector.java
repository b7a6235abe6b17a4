/*
 * The activity component implements this, and Hilt_VoiceAssistantActivity.inject() casts to it to
 * fill the activity's fields.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

public interface VoiceAssistantActivity_GeneratedInjector {
  void injectVoiceAssistantActivity(VoiceAssistantActivity voiceAssistantActivity);
}
