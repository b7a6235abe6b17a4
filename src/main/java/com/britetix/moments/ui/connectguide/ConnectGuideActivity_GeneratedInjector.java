/*
 * Single injection method through which the component fills a ConnectGuideActivity's members.
 */
package com.britetix.moments.ui.connectguide;

public interface ConnectGuideActivity_GeneratedInjector {
  void injectConnectGuideActivity(ConnectGuideActivity ConnectGuideActivity);
}
