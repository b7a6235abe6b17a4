/*
 * Single-method contract, implemented by SingletonC, for injecting a MomentsApp's dependencies.
 */
package com.britetix.moments.app;

public interface MomentsApp_GeneratedInjector {
   void injectMomentsApp(MomentsApp app);
}
