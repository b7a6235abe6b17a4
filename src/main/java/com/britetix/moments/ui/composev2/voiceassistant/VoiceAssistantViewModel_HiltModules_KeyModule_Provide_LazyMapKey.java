/*
 * Holds the same class-name string, here as the string form of KeyModule's lazy key.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

public final class VoiceAssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantViewModel";

  static VoiceAssistantViewModel keepFieldType;
}
