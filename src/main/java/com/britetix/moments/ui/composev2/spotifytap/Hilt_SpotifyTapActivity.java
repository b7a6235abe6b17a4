/*
 * Abstract base for SpotifyTapActivity that connects it to an ActivityComponentManager. The
 * constructor registers a context-available listener that calls inject(), and inject() injects
 * members once through the SpotifyTapActivity_GeneratedInjector view of the component. onCreate
 * later fetches a SavedStateHandleHolder from the same manager and onDestroy clears it. The one
 * lazily built manager serves injection, generatedComponent() and the holder lookup.
 */
package com.britetix.moments.ui.composev2.spotifytap;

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

public abstract class Hilt_SpotifyTapActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread passing the unlocked null check in componentManager() sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SpotifyTapActivity() {
    // Registered from the constructor, so inject() runs as soon as a context becomes available,
    // without depending on subclass onCreate code.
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
    // Without a GeneratedComponentManager application no holder is created, and onDestroy skips a()
    // because the field stays null.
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
   * Overridable hook; componentManager() calls it at most once, while holding
   * componentManagerLock.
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
    // Passes the superclass factory along as the delegate, so ViewModels registered with Hilt come
    // from the component and any others fall back to that factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a repeated or re-entrant inject() call returns without
    // injecting the same instance twice.
    if (!injected) {
      injected = true;
      ((SpotifyTapActivity_GeneratedInjector) generatedComponent())
              .injectSpotifyTapActivity(((SpotifyTapActivity) UnsafeCasts.unsafeCast(this)));
    }

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is read once the base activity has finished its own
    // creation.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager or onCreate never ran
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
