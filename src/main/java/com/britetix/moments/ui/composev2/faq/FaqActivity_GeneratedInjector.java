/*
 * Contract a component implements to inject dependencies into a FaqActivity.
 */
package com.britetix.moments.ui.composev2.faq;

public interface FaqActivity_GeneratedInjector {
  void injectFaqActivity(FaqActivity faqActivity);
}
