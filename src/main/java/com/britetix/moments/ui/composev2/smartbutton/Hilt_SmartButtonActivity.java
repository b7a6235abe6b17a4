/*
 * Gives the smart button activity its dependency injection hooks. A listener added in the
 * constructor calls inject() when a context becomes available, and inject() takes the activity
 * component from a lazily created ActivityComponentManager and injects SmartButtonActivity.
 * onCreate binds the retained SavedStateHandleHolder to this activity's ViewModel creation extras
 * and onDestroy clears it. getDefaultViewModelProviderFactory sends ViewModel creation through
 * Hilt. The same component manager serves injection, generatedComponent() and the holder lookup.
 */
package com.britetix.moments.ui.composev2.smartbutton;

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

public abstract class Hilt_SmartButtonActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
    /**
     * volatile so a thread reading without the lock never sees a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so repeated calls to inject() do nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private constructor, so subclasses must live in this package. The listener is
     * registered before any lifecycle callback can fire.
     */
    Hilt_SmartButtonActivity() {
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
        // Skipped when the application is not a GeneratedComponentManager, so the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Checks for null once without the lock and again under it, so the manager is created at most
     * once and later calls stay lock-free.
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
        // Wraps the superclass factory so Hilt-registered ViewModels come from the component,
        // while others fall through to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;

            SmartButtonActivity_GeneratedInjector injector = (SmartButtonActivity_GeneratedInjector) generatedComponent();

            SmartButtonActivity activity = (SmartButtonActivity) UnsafeCasts.unsafeCast(this);

            injector.injectSmartButtonActivity(activity);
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
