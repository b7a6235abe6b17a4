package com.britetix.moments.ui.home.devicepage.wearingdetection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import unnamed.a0d;
import unnamed.lo2;
import unnamed.pba;
import unnamed.s8;
import unnamed.tj4;
import unnamed.uj4;
import unnamed.zj8;

/**
 * Base of WearingDetectionScreenActivity on top of BaseMenuActivity. It injects once, when a
 * context first becomes available, and builds the componentManager on first use.
 */
public abstract class Hilt_WearingDetectionScreenActivity extends BaseMenuActivity implements uj4 {
    private volatile s8 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_WearingDetectionScreenActivity() {
        super();
        // Done in the constructor so the listener is registered before the context becomes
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
        // Double-checked locking. Volatile makes the finished object visible to the unlocked read,
        // and the lock keeps two threads from each creating one.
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
        // The flag is set before the injection call, so repeats do nothing and a failed injection
        // is not attempted again.
        if (!injected) {
            injected = true;
            ((WearingDetectionScreenActivity_GeneratedInjector) generatedComponent()).injectWearingDetectionScreenActivity((WearingDetectionScreenActivity) a0d.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a tj4, the holder is never set and onDestroy's null check
        // skips it.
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
