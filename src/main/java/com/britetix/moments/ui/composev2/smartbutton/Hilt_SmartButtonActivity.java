package com.britetix.moments.ui.composev2.smartbutton;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import unnamed.a0d;
import unnamed.lo2;
import unnamed.pba;
import unnamed.s8;
import unnamed.tj4;
import unnamed.uj4;
import unnamed.zj8;

/**
 * Base for SmartButtonActivity that injects its fields once the activity context becomes
 * available.
 */
public abstract class Hilt_SmartButtonActivity extends BaseActivityV2 implements uj4 {
    private volatile s8 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private pba savedStateHandleHolder;

    /**
     * The listener is added in the constructor, so it is in place before the context becomes
     * available.
     */
    Hilt_SmartButtonActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new zj8() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the application is not a tj4, so the holder stays null.
        if (getApplication() instanceof tj4) {
            savedStateHandleHolder = componentManager().b();

            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final s8 componentManager() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field ensures only one manager is created,
            // even under concurrent first calls.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected s8 createComponentManager() {
        return new s8(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lo2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag turns later calls into no-ops, so fields are injected at most once.
        if (!injected) {
            injected = true;

            SmartButtonActivity_GeneratedInjector injector = (SmartButtonActivity_GeneratedInjector) generatedComponent();

            SmartButtonActivity activity = (SmartButtonActivity) a0d.a(this);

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

        // Null when initSavedStateHandleHolder skipped setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
