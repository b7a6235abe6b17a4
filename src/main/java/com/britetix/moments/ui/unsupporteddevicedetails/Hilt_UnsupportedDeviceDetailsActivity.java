/*
 * Injects dependencies into UnsupportedDeviceDetailsActivity from an abstract superclass. The
 * constructor installs a context-available listener that calls inject(). inject() uses the
 * injected flag to run once, and asks the ActivityComponentManager's component to fill the
 * subclass. componentManager() builds the manager lazily under a lock, and generatedComponent()
 * goes through it. onCreate fetches the SavedStateHandleHolder after the superclass, and onDestroy
 * clears it. getDefaultViewModelProviderFactory hands the superclass factory to
 * DefaultViewModelFactories.
 */
package com.britetix.moments.ui.unsupporteddevicedetails;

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

public abstract class Hilt_UnsupportedDeviceDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock; volatile lets later readers skip the lock safely.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true before injection, so later context callbacks return without injecting again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_UnsupportedDeviceDetailsActivity() {
        _initHiltInternal();
    }

    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking after creation; the second, under the lock, keeps a
        // racing thread from replacing a manager already built.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so a subclass can supply its own manager; it is called at most once, from
     * componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UnsupportedDeviceDetailsActivity_GeneratedInjector) this.generatedComponent()).injectUnsupportedDeviceDetailsActivity((UnsupportedDeviceDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnsupportedDeviceDetailsActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Reached only after super.onCreate, and only for a GeneratedComponentManager Application.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            // Extras are filled only when the holder reports itself invalid; a valid holder is
            // left unchanged.
            if (savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder is read after the superclass onCreate, once the context callback has injected
        // the activity.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandleHolder skipped the non-GeneratedComponentManager case.
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }
}
