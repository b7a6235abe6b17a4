package com.britetix.moments.ui.composev2.singlevoiceassistant;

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
 * Base for SingleVoiceAssistantActivity that injects its fields once the activity context becomes
 * available.
 */
public abstract class Hilt_SingleVoiceAssistantActivity extends BaseActivityV2 implements uj4 {
    private volatile s8 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private pba savedStateHandleHolder;

    /**
     * Registered in the constructor so the listener exists before the context becomes available
     * and cannot miss it.
     */
    Hilt_SingleVoiceAssistantActivity() {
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
        // Skipped when the application is not a tj4, which leaves the holder null.
        if (getApplication() instanceof tj4) {
            savedStateHandleHolder = componentManager().b();

            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final s8 componentManager() {
        if (componentManager == null) {
            // Double-checked locking with the volatile field: at most one manager is ever created,
            // and other threads see it fully built.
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
        // The flag makes repeat calls no-ops, so injection happens at most once per instance.
        if (!injected) {
            injected = true;

            SingleVoiceAssistantActivity_GeneratedInjector injector = (SingleVoiceAssistantActivity_GeneratedInjector) generatedComponent();

            SingleVoiceAssistantActivity activity = (SingleVoiceAssistantActivity) a0d.a(this);

            injector.injectSingleVoiceAssistantActivity(activity);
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
