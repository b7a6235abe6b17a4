/*
 * Hilt injector interface that fills the fields of LanguageListActivity.
 */
package com.britetix.moments.languageupdate;

public interface LanguageListActivity_GeneratedInjector {
  void injectLanguageListActivity(LanguageListActivity languageListActivity);
}
