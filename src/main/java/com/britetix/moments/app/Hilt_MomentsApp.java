/*
 * Base Application that owns the app-wide Dagger component and injects the app into it once. The
 * constructor only stores a supplier. ApplicationComponentManager builds SingletonC from that
 * supplier on the first generatedComponent() call, passing this application in an
 * ApplicationContextModule. componentManager and applicationComponentManager both return that same
 * manager.
 */
package com.britetix.moments.app;

import android.app.Application;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MomentsApp extends Application implements GeneratedComponentManagerHolder {
   private final ApplicationComponentManager componentManager;
   private boolean injected;

   public Hilt_MomentsApp() {
      this.injected = false;
      this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
         @Override
         public Object get() {
            return DaggerMomentsApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_MomentsApp.this)).build();
         }
      });
   }

   public GeneratedComponentManager componentManager() {
      return this.applicationComponentManager();
   }

   public final ApplicationComponentManager applicationComponentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.applicationComponentManager().generatedComponent();
   }

   protected void hiltInternalInject() {
      // The flag turns repeat calls into no-ops, so fields are never injected twice.
      if (!this.injected) {
         this.injected = true;
         ((MomentsApp_GeneratedInjector)this.generatedComponent()).injectMomentsApp((MomentsApp)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate() {
      // Casts the component to MomentsApp_GeneratedInjector, which SingletonC implements, so
      // MomentsApp's fields are set before super.onCreate runs.
      this.hiltInternalInject();
      super.onCreate();
   }
}
