/*
 * Base class that runs Hilt injection when the messaging service is created. onCreate calls inject
 * before the superclass onCreate. inject asks the lazily built ServiceComponentManager for the
 * component, which then fills this service's fields. The injected flag limits that to one run per
 * instance.
 */
package com.britetix.moments.pushnotifications;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the outer check skip the lock once the
      // manager is set. The inner check stops two threads from both creating a manager.
      synchronized (componentManagerLock) {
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
      ((FirebaseMessagingService_GeneratedInjector) generatedComponent()).injectFirebaseMessagingService(((FirebaseMessagingService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first, so the fields are already set when the superclass startup code runs.
    inject();
    super.onCreate();
  }
}
