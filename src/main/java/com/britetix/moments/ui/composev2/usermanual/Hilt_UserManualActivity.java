package com.britetix.moments.ui.composev2.usermanual;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import unnamed.ActivityComponentManager;
import unnamed.ActivityUnwrapper;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;

/**
 * Base for UserManualActivity. Injection runs once, from the context-available callback set up in
 * the constructor.
 */
public abstract class Hilt_UserManualActivity extends BaseActivityV2 implements GeneratedComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UserManualActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added during construction so no context-available event can arrive before the listener is in
    // place.
    addOnContextAvailableListener(
        new ContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });    
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // No holder unless the application is a ComponentProvider; onDestroy relies on the field then
    // staying null.
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().b();

      // Pass the default view model creation extras to the holder
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created under double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The re-check under the lock stops a second manager being created when two threads pass
          // the outer null test.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so an injection that throws is not attempted again.
      injected = true;
      ((UserManualActivity_GeneratedInjector) generatedComponent())
              .injectUserManualActivity(((UserManualActivity) ActivityUnwrapper.unwrap(this)));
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
    // Null if the application is not a ComponentProvider or onCreate did not reach
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
