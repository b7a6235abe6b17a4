/*
 * Declares the one method a Dagger component uses to inject the fields of a ConsentActivity.
 */
package com.britetix.moments.datacollection;

public interface ConsentActivity_GeneratedInjector {
  void injectConsentActivity(ConsentActivity consentActivity);
}
