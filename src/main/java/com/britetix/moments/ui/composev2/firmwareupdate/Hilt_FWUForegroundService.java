/*
 * Base class FWUForegroundService extends to receive Hilt injection. onCreate injects the service
 * through a service component manager and then calls Service.onCreate. The manager is built lazily
 * with double-checked locking, and the injected flag keeps injection to a single run.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

import android.app.Service;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_FWUForegroundService extends Service implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Created on first call to componentManager; volatile so the unlocked null check sees a complete
   * object.
   */
  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so concurrent callers do not create two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FWUForegroundService_GeneratedInjector) generatedComponent())
          .injectFWUForegroundService((FWUForegroundService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the service's fields are set before the platform
    // onCreate runs and before subclass code after its super call.
    inject();
    super.onCreate();
  }
}
