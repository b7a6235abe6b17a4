/*
 * Entry point a Hilt component implements to inject a ConnectOverviewActivity's fields.
 */
package com.britetix.moments.ui.connectoverview;

public interface ConnectOverviewActivity_GeneratedInjector {
  void injectConnectOverviewActivity(ConnectOverviewActivity connectOverviewActivity);
}
