/*
 * Base class that injects the soundscape player service on creation. onCreate runs inject before
 * the LifecycleService onCreate. inject gets the component from a ServiceComponentManager that is
 * created at most once, and casts it to the generated injector. The injected flag stops a second
 * injection on the same instance.
 */
package com.britetix.moments.soundscapes;

import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.LifecycleService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SoundscapePlayerService extends LifecycleService implements GeneratedComponentManagerHolder {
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
      // The lock is taken only while the field is still null. Rechecking inside it means
      // concurrent first callers share a single manager.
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
      ((SoundscapePlayerService_GeneratedInjector) generatedComponent()).injectSoundscapePlayerService(((SoundscapePlayerService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate, so they are ready for any lifecycle code the
    // superclass triggers.
    inject();
    super.onCreate();
  }
}
