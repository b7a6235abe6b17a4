/*
 * Contract a component implements to fill a QuickStartGuidePageActivity's injected fields.
 */
package com.britetix.moments.ui.quickstartguide;

public interface QuickStartGuidePageActivity_GeneratedInjector {
  void injectQuickStartGuidePageActivity(QuickStartGuidePageActivity quickStartGuidePageActivity);
}
