/*
 * Declares the one call that the activity component uses to inject SingleVoiceAssistantActivity.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant;

public interface SingleVoiceAssistantActivity_GeneratedInjector {
    void injectSingleVoiceAssistantActivity(SingleVoiceAssistantActivity singleVoiceAssistantActivity);
}
