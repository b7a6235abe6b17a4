package com.britetix.moments.ui.composev2.voiceassistant;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for VoiceAssistantViewModel. None of these classes can be
 * instantiated.
 */
public final class VoiceAssistantViewModel_HiltModules {
  private VoiceAssistantViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VoiceAssistantViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
