/*
 * Gives PreSelectAlexaActivity Hilt injection while it extends EventActivity typed on
 * PreSelectAlexaViewModel. The constructor hooks a context-available listener to inject().
 * inject() fetches the component through a lazily created ActivityComponentManager, casts it to
 * PreSelectAlexaActivity_GeneratedInjector and injects the members a single time. After
 * super.onCreate, the SavedStateHandleHolder is read from that same manager, and onDestroy clears
 * it. The default ViewModel factory is wrapped with the activity's Hilt factory, with the
 * superclass factory as its base.
 */
package com.britetix.moments.ui.settings.voiceassistant;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PreSelectAlexaActivity extends EventActivity<PreSelectAlexaViewModel>
    implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the first, unlocked check in componentManager() cannot observe a partly published
   * manager; the field is written at most once.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_PreSelectAlexaActivity}.
   */
  Hilt_PreSelectAlexaActivity() {
    super();
    // Registers injection for when a context is attached, not during construction.
    _initHiltInternal();
  }

  /**
   * Keeps inject() idempotent: after the first injection, later calls return immediately.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_PreSelectAlexaActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // If the application is not a GeneratedComponentManager, the holder is left null and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder is supplied with the default ViewModel creation extras before it is
        // used.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_PreSelectAlexaActivity}, creating it
   * lazily under a double-checked lock.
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

  /**
   * Creates the {@link ActivityComponentManager} for this {@link Hilt_PreSelectAlexaActivity}; subclasses
   * may override it.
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
    // Wraps the superclass factory, which remains the fallback for ViewModels the component does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // The flag flips before injection runs, so re-entering inject() during injection does not
      // inject twice.
      injected = true;
      ((PreSelectAlexaActivity_GeneratedInjector) generatedComponent()).injectPreSelectAlexaActivity(
        (PreSelectAlexaActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate; componentManager() returns the manager already built for
    // inject() if the listener has fired.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clears the holder after the superclass teardown has completed.
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentProvider() {
    // Exposes the same manager as componentManager(), typed as GeneratedComponentManager.
    return componentManager();
  }
}
