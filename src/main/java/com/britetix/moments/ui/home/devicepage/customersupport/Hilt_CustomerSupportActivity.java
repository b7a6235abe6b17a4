package com.britetix.moments.ui.home.devicepage.customersupport;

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
 * Base of CustomerSupportActivity. Fields are injected once, when a context first becomes
 * available, and the componentManager is created on first use.
 */
public abstract class Hilt_CustomerSupportActivity extends BaseActivity implements uj4 {
    private volatile s8 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CustomerSupportActivity() {
        super();
        // Registering in the constructor puts the listener in place before the context becomes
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
        // Double-checked locking. The volatile field makes a built object visible to unlocked
        // readers, and the lock prevents a second creation.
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
        // The flag is set before injecting, so later calls are no-ops and a throwing injection is
        // not retried.
        if (!injected) {
            injected = true;
            ((CustomerSupportActivity_GeneratedInjector) generatedComponent()).injectCustomerSupportActivity((CustomerSupportActivity) a0d.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a tj4, the holder stays null, which the null check in
        // onDestroy allows for.
        if (getApplication() instanceof tj4) {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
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
