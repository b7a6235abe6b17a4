/*
 * Connects WearingDetectionScreenActivity to its Hilt activity component, building on
 * BaseMenuActivity. The constructor's context-available listener triggers inject(), which hands
 * the activity to the component through WearingDetectionScreenActivity_GeneratedInjector.
 * componentManager() creates the manager once under a lock. That same manager provides the
 * component, the view-model factory and the saved-state holder handled in onCreate and onDestroy.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WearingDetectionScreenActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without locking on the fast path, so it is volatile; written only inside the
     * synchronized block of componentManager().
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_WearingDetectionScreenActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered during construction, ahead of any lifecycle callback, so it is in place by
        // the time a context becomes available.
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
        // Goes through componentManager(), so the manager is created here if nothing asked for it
        // earlier.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from BaseMenuActivity with one from DefaultViewModelFactories tied to
        // this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Runs once per instance: the first call sets the flag, and later calls skip the
        // component; the casts throw ClassCastException if the component or this object has the
        // wrong type.
        if (!injected) {
            injected = true;
            ((WearingDetectionScreenActivity_GeneratedInjector) generatedComponent()).injectWearingDetectionScreenActivity((WearingDetectionScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a GeneratedComponentManager, the holder is never set and onDestroy's null check
        // skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
