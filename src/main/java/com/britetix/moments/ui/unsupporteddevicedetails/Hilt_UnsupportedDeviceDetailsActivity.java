package com.britetix.moments.ui.unsupporteddevicedetails;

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
 * Lets UnsupportedDeviceDetailsActivity join the generated component. inject() casts the unwrapped
 * activity to that subclass and throws ClassCastException for any other type.
 */
public abstract class Hilt_UnsupportedDeviceDetailsActivity extends BaseActivity implements GeneratedComponentHolder {
    /**
     * volatile is required for the double-checked locking in componentManager() to publish a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Only registers the injection callback. Fields are still null until the context becomes
     * available.
     */
    Hilt_UnsupportedDeviceDetailsActivity() {
        _initHiltInternal();
    }

    /**
     * Lazy and single-instance. Callers never see two different managers, even under concurrent
     * first access.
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
        // Guards against a second context-available callback overwriting fields that are already
        // injected.
        if (!injected) {
            injected = true;
            ((UnsupportedDeviceDetailsActivity_GeneratedInjector) this.generatedComponent()).injectUnsupportedDeviceDetailsActivity((UnsupportedDeviceDetailsActivity) ActivityUnwrapper.unwrap(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnsupportedDeviceDetailsActivity.this.inject();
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
        if (getApplication() instanceof ComponentProvider) {
            // Reached only after super.onCreate, and only for a ComponentProvider Application.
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
        // Null when initSavedStateHandleHolder skipped the non-ComponentProvider case.
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }
}
