/*
 * Contract a component implements to inject dependencies into an FWUActivity.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

public interface FWUActivity_GeneratedInjector {
  void injectFWUActivity(FWUActivity fwuActivity);
}
