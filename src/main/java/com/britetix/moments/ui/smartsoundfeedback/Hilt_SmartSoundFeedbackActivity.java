/*
 * Wires Hilt injection into SmartSoundFeedbackActivity, which builds on BaseActivity. A
 * context-available listener registered in the constructor triggers inject(). inject() casts the
 * component of a lazily created ActivityComponentManager to
 * SmartSoundFeedbackActivity_GeneratedInjector and injects the activity's members only on its
 * first call. onCreate fetches the SavedStateHandleHolder from that manager and onDestroy clears
 * it. The ViewModel factory is replaced by a Hilt activity factory that wraps the superclass
 * factory.
 */
package com.britetix.moments.ui.smartsoundfeedback;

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

public abstract class Hilt_SmartSoundFeedbackActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Serves as the monitor for the second null check, so concurrent callers create at most one
   * ActivityComponentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that a manager assigned under the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_SmartSoundFeedbackActivity}.
   */
  Hilt_SmartSoundFeedbackActivity() {
    super();
    // Injection waits for the context-available callback instead of running inside the
    // constructor.
    _initHiltInternal();
  }

  /**
   * Records that injection has happened, so inject() takes effect only on its first call.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SmartSoundFeedbackActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is only obtained for a GeneratedComponentManager application. Otherwise it stays null,
    // and onDestroy tolerates that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // If the holder is invalid, it is filled with the activity's default ViewModel creation
        // extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_SmartSoundFeedbackActivity}, creating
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
   * Creates the {@link ActivityComponentManager} for this {@link Hilt_SmartSoundFeedbackActivity};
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
    // The superclass factory is kept as the fallback inside the factory returned here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Marked before the injector is called, so a nested inject() during injection is a no-op.
      injected = true;
      ((SmartSoundFeedbackActivity_GeneratedInjector) generatedComponent()).injectSmartSoundFeedbackActivity(
        (SmartSoundFeedbackActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, and it shares the manager through componentManager() instead of
    // creating a second one.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // The holder is cleared only after super.onDestroy returns.
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentProvider() {
    // Returns the same object as componentManager(), under the GeneratedComponentManager type.
    return componentManager();
  }
}
