/*
 * Base class FWUActivity extends to receive Hilt injection. Its constructor registers a listener
 * so inject runs once the context is available, and inject makes the lazily created activity
 * component fill in the activity a single time. After super.onCreate the activity fetches the
 * SavedStateHandleHolder, supplies extras when it is invalid, and clears it in onDestroy. View
 * models are created through Hilt's activity factory.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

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

public abstract class Hilt_FWUActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Assigned once by componentManager; volatile so readers outside the lock never see a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before the component call, so a repeated callback does not inject the activity twice.
   */
  private boolean injected = false;

  Hilt_FWUActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback runs inside ComponentActivity's onCreate, before a subclass's code after its
    // super.onCreate call.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Rechecked under the lock, so only the first thread to enter creates the manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FWUActivity_GeneratedInjector) generatedComponent())
          .injectFWUActivity((FWUActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // When the application holds no component, the holder stays null and onDestroy skips clearing
    // it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives the activity's default creation extras, from which
        // SavedStateHandles are built.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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
    // Null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models are built by the component and others by
    // the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
