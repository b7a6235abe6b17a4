/*
 * Declares the member-injection call that Hilt_SealTestActivity reaches by casting its component.
 */
package com.britetix.moments.ui.sealtest;

public interface SealTestActivity_GeneratedInjector {
  void injectSealTestActivity(SealTestActivity sealTestActivity);
}
