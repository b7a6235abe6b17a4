/*
 * Base service that lazily builds one Hilt service component manager per instance. It uses that
 * manager's component to inject the AppService fields once, at the start of onCreate.
 */
package com.britetix.moments.appservice;

import com.britetix.moments.jabralib.KeepAliveService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that performs dependency injection for the service.
 */
public abstract class Hilt_AppService extends KeepAliveService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Returns the generated component holder manager.
     */
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field gives a lock-free fast path once it is set,
        // and the second null check under the lock keeps concurrent first calls from creating two
        // managers.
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
     * Creates a new component manager instance.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag limits injection to the first call; later calls do nothing.
        if (!injected) {
            injected = true;
            ((AppService_GeneratedInjector) this.generatedComponent()).injectAppService((AppService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before the superclass onCreate, so the fields are already set when that
        // method executes.
        inject();
        super.onCreate();
    }
}
