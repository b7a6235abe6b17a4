/*
 * Abstract base that connects CallExperienceActivity to its Hilt activity component on top of
 * BaseMenuActivity. A context listener added in the constructor calls inject(). inject() gets the
 * component from a lazily built ActivityComponentManager and fills the subclass's fields a single
 * time. The same manager supplies the SavedStateHandleHolder that onCreate sets up and onDestroy
 * clears. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt. All of these
 * reach the component through componentManager(), which creates the manager at most once per
 * instance.
 */
package com.britetix.moments.ui.globalsettings.callexperience;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallExperienceActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager(). volatile makes a manager written under the lock visible to
   * threads that check the field without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set by inject() to stop a second injection of the same instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. The context listener has to be
   * registered before onCreate, which is why it is added from the constructor.
   */
  Hilt_CallExperienceActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate. The holder is assigned only when the application is a
    // GeneratedComponentManager; otherwise it remains null.
    initSavedStateHandleHolder();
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
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // A holder marked invalid lacks creation extras, so the activity's default extras are handed
      // to it.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null unless the application was a GeneratedComponentManager, so clearing is skipped in that
    // case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // First call: the field is null, the lock is taken, the field is checked again and the manager
    // is created. Every later call skips the lock and returns the same manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so repeat calls do nothing. UnsafeCasts
      // performs an unchecked cast that is correct only when this object is a
      // CallExperienceActivity.
      injected = true;
      ((CallExperienceActivity_GeneratedInjector) generatedComponent()).injectCallExperienceActivity(UnsafeCasts.<CallExperienceActivity>unsafeCast(this));
    }
  }
}
