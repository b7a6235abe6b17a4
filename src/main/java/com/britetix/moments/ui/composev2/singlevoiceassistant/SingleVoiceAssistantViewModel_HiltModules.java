package com.britetix.moments.ui.composev2.singlevoiceassistant;

import unnamed.ajd;

/**
 * Holder for the binding and key modules. The private constructor blocks instantiation.
 */
public final class SingleVoiceAssistantViewModel_HiltModules {
    private SingleVoiceAssistantViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ajd binds(SingleVoiceAssistantViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
