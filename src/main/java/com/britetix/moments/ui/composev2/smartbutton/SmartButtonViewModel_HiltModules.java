package com.britetix.moments.ui.composev2.smartbutton;

import unnamed.ajd;

/**
 * Holder for the binding and key modules. The private constructor prevents instances.
 */
public final class SmartButtonViewModel_HiltModules {
    private SmartButtonViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ajd binds(SmartButtonViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
