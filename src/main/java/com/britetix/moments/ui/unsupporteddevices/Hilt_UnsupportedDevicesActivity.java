package com.britetix.moments.ui.unsupporteddevices;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.ActivityUnwrapper;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;

/**
 * Base of UnsupportedDevicesActivity. inject() requires the unwrapped activity to be exactly that
 * type, or a ClassCastException is raised.
 */
public abstract class Hilt_UnsupportedDevicesActivity extends BaseActivity implements GeneratedComponentHolder {
    /**
     * Read outside the lock in componentManager(). volatile keeps that read from seeing a
     * half-initialised object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Injection happens later, inside the context-available listener, never directly in the
     * constructor.
     */
    Hilt_UnsupportedDevicesActivity() {
        _initHiltInternal();
    }

    /**
     * Double-checked locking: cheap unlocked read on later calls, and creation happens once inside
     * the lock.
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

    protected void inject() {
        // Only the first callback injects; later ones find the flag set.
        if (!injected) {
            injected = true;
            ((UnsupportedDevicesActivity_GeneratedInjector) this.generatedComponent()).injectUnsupportedDevicesActivity((UnsupportedDevicesActivity) ActivityUnwrapper.unwrap(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnsupportedDevicesActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // Any other Application type leaves savedStateHandleHolder null, so onDestroy must check
        // it.
        if (getApplication() instanceof ComponentProvider) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder();

            if (savedStateHandleHolder.isInitialized())
                savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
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
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }
}
