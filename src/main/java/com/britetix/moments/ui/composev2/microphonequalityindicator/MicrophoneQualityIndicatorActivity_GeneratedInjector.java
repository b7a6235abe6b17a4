/*
 * Declares the one method through which the activity component fills
 * MicrophoneQualityIndicatorActivity's injected members.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator;

public interface MicrophoneQualityIndicatorActivity_GeneratedInjector {
  void injectMicrophoneQualityIndicatorActivity(MicrophoneQualityIndicatorActivity microphoneQualityIndicatorActivity);
}
