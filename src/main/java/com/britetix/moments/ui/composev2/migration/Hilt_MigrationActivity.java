/*
 * Base activity that injects MigrationActivity once a context is available and prepares Hilt's
 * saved-state support. A listener added in the constructor calls inject() when ComponentActivity
 * reports the context from its onCreate, and onCreate here then fetches the SavedStateHandleHolder
 * from the same lazily created component manager. onDestroy clears that holder if one was fetched.
 */
package com.britetix.moments.ui.composev2.migration;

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

public abstract class Hilt_MigrationActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so volatile is needed for the object built under the
   * lock to be seen fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injector runs at most once per activity instance, even if the context-available
   * callback fires again.
   */
  private boolean injected = false;

  /**
   * Set only in onCreate and only when the application implements GeneratedComponentManager; null
   * otherwise.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MigrationActivity() {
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
    // Checks before and inside the lock, so the lock is taken only until the manager exists and
    // racing threads never build two.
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
    // Skipping this when the application lacks a component manager leaves the holder null, which
    // the null check in onDestroy expects.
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
    // Puts Hilt's factory in front of the superclass one, which still serves ViewModels Hilt does
    // not know.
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
    // Setting the flag first and then casting this to MigrationActivity assumes every runtime
    // instance is of that type.
    if (!injected) {
      injected = true;
      ((MigrationActivity_GeneratedInjector) generatedComponent()).injectMigrationActivity(UnsafeCasts.<MigrationActivity>unsafeCast(this));
    }
  }
}
