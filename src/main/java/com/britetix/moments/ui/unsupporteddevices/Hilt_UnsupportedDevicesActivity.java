/*
 * Makes UnsupportedDevicesActivity injectable through this abstract superclass. The constructor
 * hooks a context-available listener whose inject() call runs once and passes the subclass to its
 * component's injector method. The component comes from an ActivityComponentManager that is
 * created lazily with double-checked locking. A SavedStateHandleHolder is taken in onCreate after
 * the superclass runs and cleared in onDestroy, and only exists when the Application is a
 * GeneratedComponentManager.
 */
package com.britetix.moments.ui.unsupporteddevices;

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

public abstract class Hilt_UnsupportedDevicesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, which the double-checked locking in componentManager() needs for a fully built
     * manager to be visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so a second context-available callback does not re-inject.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_UnsupportedDevicesActivity() {
        _initHiltInternal();
    }

    public final ActivityComponentManager componentManager() {
        // Locks only while no manager exists; the inner check keeps the manager unique when two
        // threads race.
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
        if (!injected) {
            injected = true;
            ((UnsupportedDevicesActivity_GeneratedInjector) this.generatedComponent()).injectUnsupportedDevicesActivity((UnsupportedDevicesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnsupportedDevicesActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for the wrapping factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // With any other Application the holder stays null, which the null check in onDestroy
        // relies on.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection from the context callback has already happened.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the superclass teardown still sees the holder.
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }
}
