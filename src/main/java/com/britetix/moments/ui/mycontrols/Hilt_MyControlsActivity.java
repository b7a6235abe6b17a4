/*
 * Injects MyControlsActivity's members through Hilt's ActivityComponentManager and ties a
 * SavedStateHandleHolder to the activity's lifetime. The constructor registers a context-available
 * listener that calls inject(), which reaches the component via generatedComponent() and the
 * lazily built manager. onCreate then takes the SavedStateHandleHolder from that same manager, and
 * onDestroy clears it. ViewModel creation goes through Hilt's activity factory, which wraps the
 * superclass factory.
 */
package com.britetix.moments.ui.mycontrols;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MyControlsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unsynchronized first check in componentManager() sees a fully published
     * manager that another thread created.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject() call so that a later call from the listener, or from a subclass,
     * injects nothing a second time.
     */
    private boolean injected = false;

    Hilt_MyControlsActivity() {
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
        // Without a GeneratedComponentManager application no holder is fetched and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet; supplying the activity's default
            // extras lets it build SavedStateHandles for Hilt ViewModels.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the lock is only taken while the field is still null, and the second
     * check stops two racing threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook for subclasses to supply another manager; componentManager() calls it at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles ViewModels it knows about, and the superclass factory is passed
        // in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant inject() call returns at once
            // instead of injecting twice.
            injected = true;
            ((MyControlsActivity_GeneratedInjector) generatedComponent()).injectMyControlsActivity((MyControlsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the activity is attached and its default creation
        // extras can be read.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
