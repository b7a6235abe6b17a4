/*
 * Registers SingleVoiceAssistantViewModel with Hilt's ViewModel lookup through two modules that
 * use the same class key. One module binds the instance into the ViewModel map, and the other adds
 * the key to a key set.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class SingleVoiceAssistantViewModel_HiltModules {
    private SingleVoiceAssistantViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Puts the injected ViewModel into the ViewModel component's map under its class key,
         * where Hilt's factory looks it up.
         */
        @Binds
        @IntoMap
        @LazyClassKey(SingleVoiceAssistantViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SingleVoiceAssistantViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Adds the class key to the activity-retained key set. The value true only marks
         * membership, so Hilt can tell which classes it creates without building any of them.
         */
        @Provides
        @IntoMap
        @LazyClassKey(SingleVoiceAssistantViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
