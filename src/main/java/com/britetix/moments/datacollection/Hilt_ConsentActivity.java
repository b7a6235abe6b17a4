/*
 * Base activity that connects ConsentActivity to Hilt. Both constructors register a listener that
 * injects the activity's fields once a Context is available. Injection goes through an
 * ActivityComponentManager that is built only once, under a lock, on first access. onCreate links
 * a SavedStateHandleHolder when the application holds a Hilt component, and onDestroy clears it.
 * Default view-model creation is routed through Hilt's activity factory.
 */
package com.britetix.moments.datacollection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConsentActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the double-checked locking in componentManager publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so inject runs its body at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ConsentActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_ConsentActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  // Injects the members as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt-backed application there is no component to ask for a holder, so this step is
    // skipped entirely.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default creation extras, so it has them before
      // saved-state handles are requested.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unsynchronized read skips the lock once the manager exists. The second check inside the
    // lock stops two racing threads from each building a manager.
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
   * Creates the component manager. This method can be overridden to change the behavior
   * of componentManager().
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
    // Wraps the framework's default factory so that Hilt-registered view models come from the
    // component. Other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before the injector call means a second call, including a re-entrant one,
      // does nothing. The cast assumes this object is a ConsentActivity.
      injected = true;
      ((ConsentActivity_GeneratedInjector) generatedComponent()).injectConsentActivity((ConsentActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, so the holder is set up once the base activity's creation has
    // finished.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The holder exists only if initSavedStateHandleHolder found a Hilt application, so the null
    // check avoids a crash when it did not.
    if(savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
