/*
 * Injects SplashActivity through Hilt on top of AppCompatActivity. Either constructor registers a
 * listener that runs inject() once, when ComponentActivity's onCreate makes the context available.
 * inject() obtains the component from the lazily built manager. After super.onCreate a
 * SavedStateHandleHolder is taken from that component and is cleared in onDestroy. The default
 * ViewModel factory is wrapped so view models also come from the component.
 */
package com.britetix.moments.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Created lazily; volatile is needed for the double-checked lock in componentManager() to
     * publish it safely.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures field injection happens only once for this activity.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_SplashActivity() {
        _initHiltInternal();
    }

    /**
     * The layout id goes to AppCompatActivity, which sets it as the content view during onCreate;
     * the same listener registration as the no-argument constructor follows.
     */
    Hilt_SplashActivity(int contentLayoutId) {
        super(contentLayoutId);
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are attached only to a holder that reports itself invalid; a valid holder is
            // left untouched.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Reading without the lock is cheap once set; rechecking inside the lock prevents two
        // threads from each creating a manager.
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
     * Subclasses may override it; it is called only while no manager exists yet.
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
        // Delegates view models bound with Hilt to the activity component and leaves the rest to
        // the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag goes up before injecting so a repeat call is ignored; the cast assumes this object
     * is a SplashActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivity_GeneratedInjector)
              generatedComponent()).injectSplashActivity((SplashActivity)
              UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened by then.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager or onCreate never reached the
        // holder setup.
        if (savedStateHandleHolder != null) {
            // Drops the holder's state as the activity is destroyed.
            savedStateHandleHolder.clear();
        }
    }
}
