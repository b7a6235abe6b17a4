package com.britetix.moments.ui.headset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;

/**
 * Base for PersonalizeHeadsetActivity that wires up its injection. inject() casts this to that
 * subclass, so only that subclass may extend it.
 */
public abstract class Hilt_PersonalizeHeadsetActivity extends BaseMenuActivity implements GeneratedComponentHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_PersonalizeHeadsetActivity() {
    super();
    // The listener is registered in the constructor so it is present before the context becomes
    // available, which is when injection runs.
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate. The holder is assigned only when the application is a
    // ComponentProvider; otherwise it stays null.
    initSavedStateHandleHolder();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().savedStateHandleHolder();

      if (savedStateHandleHolder.isInitialized()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null unless the application was a ComponentProvider, so clear() is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking. The volatile field and the lock build one manager and publish it fully
   * constructed to other threads.
   */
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component, and super's factory is the delegate for the
    // others.
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag keeps injection to a single run. Because it is set first, a failing injection is
    // not repeated.
    if (!injected) {
      injected = true;
      ((PersonalizeHeadsetActivity_GeneratedInjector) generatedComponent()).injectPersonalizeHeadsetActivity(UnsafeCasts.<PersonalizeHeadsetActivity>unsafeCast(this));
    }
  }
}
