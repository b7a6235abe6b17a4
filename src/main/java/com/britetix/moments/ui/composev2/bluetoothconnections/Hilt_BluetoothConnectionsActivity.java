/*
 * Gives BluetoothConnectionsActivity, a BaseActivityV2 subclass, its dependency injection and Hilt
 * view model factory. Construction registers a context-available listener that calls inject()
 * once. inject() takes the component from an ActivityComponentManager built on first use and hands
 * the activity to BluetoothConnectionsActivity_GeneratedInjector. onCreate attaches the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it after super.onDestroy.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BluetoothConnectionsActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * Lazily created by componentManager(); volatile for safe publication under double-checked
   * locking.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock object, so code that synchronizes on the activity itself cannot block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Flips to true before the injector call, so a later listener dispatch skips injection.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Package-private, so the extending activity must share this package.
   */
  Hilt_BluetoothConnectionsActivity() {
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

  private void initSavedStateHandleHolder() {
    // Only a GeneratedComponentManager application yields a holder; otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives getDefaultViewModelCreationExtras(); a valid one is left
      // unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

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
   * Overridable hook; componentManager() calls it at most once per instance.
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
    // Hilt-keyed view model classes come from the component; other classes go to the inherited
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Throws a ClassCastException if this object is not a BluetoothConnectionsActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BluetoothConnectionsActivity_GeneratedInjector) generatedComponent()).injectBluetoothConnectionsActivity((BluetoothConnectionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    // Clearing follows super.onDestroy, so the holder stays usable through the inherited destroy
    // work.
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
