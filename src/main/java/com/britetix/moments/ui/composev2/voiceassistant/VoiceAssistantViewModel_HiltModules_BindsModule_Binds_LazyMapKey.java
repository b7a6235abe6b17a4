/*
 * Holds VoiceAssistantViewModel's fully qualified class name as the string form of BindsModule's
 * lazy key.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

public final class VoiceAssistantViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantViewModel";

  static VoiceAssistantViewModel keepFieldType;
}
