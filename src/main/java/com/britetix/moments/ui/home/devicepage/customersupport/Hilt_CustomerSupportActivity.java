/*
 * Connects CustomerSupportActivity to its Hilt activity component on top of BaseActivity. A
 * listener added in the constructor calls inject() once a context exists, and inject() passes the
 * activity to the component through CustomerSupportActivity_GeneratedInjector. The component
 * manager is built on first demand. It also supplies the view-model factory and the saved-state
 * holder that onCreate sets up and onDestroy clears.
 */
package com.britetix.moments.ui.home.devicepage.customersupport;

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

public abstract class Hilt_CustomerSupportActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    /**
     * Private lock object for the double-checked creation in componentManager(), so no code
     * outside this class can hold the same monitor.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CustomerSupportActivity() {
        super();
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

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked first check is the fast path once the manager exists; the second check
        // inside the lock keeps two racing threads from each creating one.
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
     * Protected and not final, so a subclass can supply a different manager; componentManager()
     * calls it at most once.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the component call, so even a nested call to inject() during
     * injection returns at once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CustomerSupportActivity_GeneratedInjector) generatedComponent()).injectCustomerSupportActivity((CustomerSupportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a GeneratedComponentManager, the holder stays null, which the null check in
        // onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing comes after super.onDestroy(); a holder exists only if
        // initSavedStateHandleHolder found a GeneratedComponentManager application.
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;
}
