/*
 * Base activity that supplies dependency injection to MicrophoneQualityIndicatorActivity through a
 * lazily built ActivityComponentManager. The constructor registers a context-available listener,
 * so inject() runs when ComponentActivity signals that a context exists during its onCreate. The
 * one component manager backs generatedComponent(), the injection call and the
 * SavedStateHandleHolder, and the holder fetched in onCreate is cleared in onDestroy.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MicrophoneQualityIndicatorActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built by one thread inside the lock is seen fully built by threads
   * that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a repeated context-available callback on the same instance does not
   * inject a second time.
   */
  private boolean injected = false;

  /**
   * Stays null unless the application implements GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MicrophoneQualityIndicatorActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * @return The component manager used to inject the dependencies.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each building one.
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
   * @return A new {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Hand the creation extras to the holder only while it still needs them
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels registered with Hilt get their dependencies and
    // any other ViewModel falls back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag is set before the call, and the unchecked cast assumes the runtime object is a
    // MicrophoneQualityIndicatorActivity.
    if (!injected) {
      injected = true;
      ((MicrophoneQualityIndicatorActivity_GeneratedInjector) generatedComponent()).injectMicrophoneQualityIndicatorActivity(UnsafeCasts.<MicrophoneQualityIndicatorActivity>unsafeCast(this));
    }
  }
}
