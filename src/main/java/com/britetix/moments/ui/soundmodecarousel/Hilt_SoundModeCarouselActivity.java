package com.britetix.moments.ui.soundmodecarousel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.ActivityUnwrapper;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;

public abstract class Hilt_SoundModeCarouselActivity extends BaseActivity
    implements GeneratedComponentHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so a thread that reads it without the lock sees a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_SoundModeCarouselActivity}.
   */
  Hilt_SoundModeCarouselActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Not guarded by the lock. It is flipped before injecting, so any later call does nothing.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SoundModeCarouselActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // For a non-ComponentProvider application the holder is never set, hence the null check in
    // onDestroy.
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().savedStateHandleHolder();
      if (savedStateHandleHolder.shouldInitialize()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_SoundModeCarouselActivity}, creating
   * it lazily under a double-checked lock.
   */
  public final ActivityComponentManager componentManager() {
    // The unlocked check is the fast path once set. The locked recheck means concurrent first
    // calls build a single manager.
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
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant or failed injection is not retried.
      injected = true;
      ((SoundModeCarouselActivity_GeneratedInjector) generatedComponent()).injectSoundModeCarouselActivity(
        (SoundModeCarouselActivity) ActivityUnwrapper.unwrap(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only after super.onCreate, so the holder is null during the base class's creation.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public ComponentProvider componentProvider() {
    return componentManager();
  }
}
