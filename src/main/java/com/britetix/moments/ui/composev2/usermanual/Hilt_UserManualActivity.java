/*
 * Abstract base for UserManualActivity that ties the activity to a lazily built
 * ActivityComponentManager. A listener added in the constructor calls inject() once a context
 * exists, and inject() performs member injection a single time through the
 * UserManualActivity_GeneratedInjector interface. After super.onCreate, the SavedStateHandleHolder
 * is taken from that same manager and given creation extras when invalid, and onDestroy clears it.
 * The default ViewModel factory is wrapped so Hilt-registered ViewModels are built from the
 * component.
 */
package com.britetix.moments.ui.composev2.usermanual;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_UserManualActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * volatile is needed for the double-checked locking in componentManager(): without it, a thread
   * could see a non-null reference to a manager that is not yet fully constructed.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UserManualActivity() {
    // Called from the constructor so the listener is in place before the activity obtains its
    // context, which is the moment inject() needs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });    
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // No holder unless the application is a GeneratedComponentManager; onDestroy relies on the field then
    // staying null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // Pass the default view model creation extras to the holder
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created under double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Invoked only from componentManager() under the lock, so even an overriding subclass gets
   * exactly one call per activity instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate for ViewModels that Hilt does not know about.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against double injection: the flag flips before the injector runs, so a second
    // context-available callback or a nested call does nothing.
    if (!injected) {
      injected = true;
      ((UserManualActivity_GeneratedInjector) generatedComponent())
              .injectUserManualActivity(((UserManualActivity) UnsafeCasts.unsafeCast(this)));
    }

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ordered after super.onCreate so the holder lookup happens on an activity whose base creation
    // has completed.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager or onCreate did not reach
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
