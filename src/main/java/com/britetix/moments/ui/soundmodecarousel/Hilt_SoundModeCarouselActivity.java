/*
 * Equips SoundModeCarouselActivity with Hilt injection on top of BaseActivity. The constructor
 * adds a context-available listener that invokes inject(). inject() takes the component of a
 * lazily built ActivityComponentManager, casts it to SoundModeCarouselActivity_GeneratedInjector
 * and injects the members on the first call only. onCreate pulls the SavedStateHandleHolder from
 * that manager and onDestroy clears it. The default ViewModel factory is wrapped by the Hilt
 * activity factory.
 */
package com.britetix.moments.ui.soundmodecarousel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SoundModeCarouselActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Lock around creation of the manager, so concurrent first calls build only one instance.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that the lock-free fast path in componentManager() sees a fully initialised
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_SoundModeCarouselActivity}.
   */
  Hilt_SoundModeCarouselActivity() {
    super();
    // Defers injection until the activity has a context.
    _initHiltInternal();
  }

  /**
   * Set by the first inject() call; every later call skips injection.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SoundModeCarouselActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // For a non-GeneratedComponentManager application the holder is never set, hence the null check in
    // onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives the default ViewModel creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_SoundModeCarouselActivity}, creating
   * it lazily under a double-checked lock.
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
   * Creates the {@link ActivityComponentManager} for this {@link Hilt_SoundModeCarouselActivity};
   * subclasses may override it.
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
    // Hands the superclass factory to the Hilt factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Flag set ahead of injection, so a nested inject() during injection does nothing.
      injected = true;
      ((SoundModeCarouselActivity_GeneratedInjector) generatedComponent()).injectSoundModeCarouselActivity(
        (SoundModeCarouselActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate; componentManager() returns the cached manager instead of creating
    // another.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Cleared after super.onDestroy, and only when onCreate obtained a holder.
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentProvider() {
    // Returns the componentManager() instance, typed as GeneratedComponentManager.
    return componentManager();
  }
}
