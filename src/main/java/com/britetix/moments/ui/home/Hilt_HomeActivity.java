/*
 * Ties HomeActivity to its Hilt activity component. The constructor registers a context-available
 * listener, and its call to inject() fills the activity's fields through the component.
 * componentManager() builds that component's manager lazily and only once. View models get a
 * factory from the same component, and the saved-state holder fetched after onCreate is cleared
 * again in onDestroy.
 */
package com.britetix.moments.ui.home;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_HomeActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call; volatile so that the unlocked read in that
     * method sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_HomeActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is put off from the constructor until a context is available; inject() itself
        // keeps it from running twice.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag turns repeat calls into no-ops, so injectHomeActivity runs once per instance; the
     * component must implement HomeActivity_GeneratedInjector or the cast throws
     * ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    /**
     * If the application is not a GeneratedComponentManager, the holder stays null, which
     * onDestroy's null check allows for; an invalid holder is given this activity's default
     * view-model creation extras, and a valid one is left as is.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder
                        .setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;
}
