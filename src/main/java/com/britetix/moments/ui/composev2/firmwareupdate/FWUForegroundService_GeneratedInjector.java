/*
 * Contract a component implements to inject dependencies into an FWUForegroundService.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

public interface FWUForegroundService_GeneratedInjector {
  void injectFWUForegroundService(FWUForegroundService fwuForegroundService);
}
