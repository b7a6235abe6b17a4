/*
 * Contract a component implements to fill a LicensesListActivity's injected fields.
 */
package com.britetix.moments.ui.licences;

public interface LicensesListActivity_GeneratedInjector {
  void injectLicensesListActivity(LicensesListActivity licensesListActivity);
}
