/*
 * Declares the one method a Hilt component implements to fill an AppService's injected fields.
 */
package com.britetix.moments.appservice;

public interface AppService_GeneratedInjector {
  void injectAppService(AppService appService);
}
