package com.britetix.moments.ui.composev2.voiceassistant;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for VoiceAssistantActivityViewModel. None of these classes can
 * be instantiated.
 */
public final class VoiceAssistantActivityViewModel_HiltModules {
  private VoiceAssistantActivityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VoiceAssistantActivityViewModel vm);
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
