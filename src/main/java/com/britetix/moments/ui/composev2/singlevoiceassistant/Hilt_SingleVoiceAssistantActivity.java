/*
 * Gives the voice assistant activity its dependency injection hooks. A listener registered in the
 * constructor calls inject() once a context is available; inject() fetches the activity component
 * from a lazily built ActivityComponentManager and injects the concrete
 * SingleVoiceAssistantActivity. onCreate binds the retained SavedStateHandleHolder to this
 * activity's ViewModel creation extras, onDestroy clears it, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt. The same component
 * manager serves injection, generatedComponent() and the holder lookup.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SingleVoiceAssistantActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked read in componentManager() sees a fully built manager that another
     * thread created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so inject() runs its body at most once per instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private, so only classes in this package can extend it. Registering the listener
     * here puts it in place before any lifecycle callback runs.
     */
    Hilt_SingleVoiceAssistantActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the application is not a GeneratedComponentManager, which leaves the holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the first null check skips the lock after the manager exists, and
     * the second check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels registered with Hilt are built from the
        // component, and other ViewModels still go to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;

            SingleVoiceAssistantActivity_GeneratedInjector injector = (SingleVoiceAssistantActivity_GeneratedInjector) generatedComponent();

            SingleVoiceAssistantActivity activity = (SingleVoiceAssistantActivity) UnsafeCasts.unsafeCast(this);

            injector.injectSingleVoiceAssistantActivity(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
