/*
 * Single injection method through which the component fills a WindModeActivity's members.
 */
package com.britetix.moments.ui.composev2.windmode;

public interface WindModeActivity_GeneratedInjector {
  void injectWindModeActivity(WindModeActivity WindModeActivity);
}
