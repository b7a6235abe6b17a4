/*
 * Adds Hilt dependency injection to SealTestActivity on top of BaseMenuActivity. The constructor
 * registers a context-available listener that calls inject(). inject() takes the component from
 * the lazily built ActivityComponentManager, casts it to SealTestActivity_GeneratedInjector and
 * injects the activity's members once. onCreate then takes the SavedStateHandleHolder from the
 * same manager, and onDestroy clears it. The default ViewModel factory is wrapped so that
 * ViewModels can also come from the component.
 */
package com.britetix.moments.ui.sealtest;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SealTestActivity extends BaseMenuActivity
    implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that a thread passing the unlocked null check in componentManager() sees a fully
   * published manager, which is assigned at most once.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_SealTestActivity}.
   */
  Hilt_SealTestActivity() {
    super();
    // Injection is deferred to the listener, so it runs only once the activity has a context.
    _initHiltInternal();
  }

  /**
   * Once true, any later call to inject() does nothing, so members are injected at most once per
   * instance.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SealTestActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a GeneratedComponentManager application the holder stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is first given the activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_SealTestActivity}, creating it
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
   * Creates the {@link ActivityComponentManager} for this {@link Hilt_SealTestActivity}; subclasses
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
    // The superclass factory is passed in as the fallback for the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant inject() from inside injection returns
      // without injecting again.
      injected = true;
      ((SealTestActivity_GeneratedInjector) generatedComponent()).injectSealTestActivity(
        (SealTestActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and componentManager() reuses the manager that inject() already
    // created if the listener has run.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Releases the holder only after the superclass has finished its own destruction.
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentProvider() {
    // Returns the same instance as componentManager(), typed as GeneratedComponentManager.
    return componentManager();
  }
}
