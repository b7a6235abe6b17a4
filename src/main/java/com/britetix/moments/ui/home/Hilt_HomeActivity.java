package com.britetix.moments.ui.home;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0;

import com.britetix.moments.ui.util.activities.BaseActivity;

import unnamed.a0d;
import unnamed.lo2;
import unnamed.pba;
import unnamed.s8;
import unnamed.tj4;
import unnamed.uj4;
import unnamed.zj8;

/**
 * Base of HomeActivity. It injects the fields once, when a context first becomes available, and
 * creates the componentManager on first use.
 */
public abstract class Hilt_HomeActivity extends BaseActivity implements uj4 {
    private volatile s8 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_HomeActivity() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available.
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

    @Override
    public final s8 componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // object, and the lock stops two threads from creating two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
    public i0.c getDefaultViewModelProviderFactory() {
        return lo2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Set before injecting, so repeat calls do nothing and an injection that throws is not
        // retried.
        if (!injected) {
            injected = true;
            ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) a0d.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // Otherwise the holder stays null and onDestroy skips it.
        if (getApplication() instanceof tj4) {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder
                        .c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    private pba savedStateHandleHolder;
}
