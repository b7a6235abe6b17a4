package com.britetix.moments.ui.alexa;

/**
 * The object from generatedComponent must implement this, because inject casts it to this type.
 */
public interface AlexaThingsActivity_GeneratedInjector {
  void injectAlexaThingsActivity(AlexaThingsActivity alexaThingsActivity);
}
