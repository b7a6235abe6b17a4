package com.britetix.moments.ui.technicalinfo;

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

/**
 * Base that ties the activity to its generated component. The activity it unwraps to must be a
 * TechnicalInfoActivity, or the cast in inject() throws ClassCastException.
 */
public abstract class Hilt_TechnicalInfoActivity extends BaseActivity implements GeneratedComponentHolder {
    /**
     * volatile so the unlocked first check in componentManager() never sees a partly built manager
     * from another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Injection is not done in the constructor; it waits for the context-available callback
     * registered here.
     */
    Hilt_TechnicalInfoActivity() {
        _initHiltInternal();
    }

    /**
     * Creates the manager at most once. The second null check under the lock stops two racing
     * threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Set before injecting so a repeated callback is a no-op and fields are injected only
        // once.
        if (!injected) {
            injected = true;
            ((TechnicalInfoActivity_GeneratedInjector) this.generatedComponent()).injectTechnicalInfoActivity((TechnicalInfoActivity) ActivityUnwrapper.unwrap(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TechnicalInfoActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed over rather than replaced.
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The holder stays null when the Application is not a ComponentProvider. onDestroy relies on
     * that null.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof ComponentProvider) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder();

            if (savedStateHandleHolder.isInitialized())
                savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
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
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }
}
