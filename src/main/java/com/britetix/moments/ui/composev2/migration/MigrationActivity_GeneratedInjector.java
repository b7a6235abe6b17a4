/*
 * Single-method contract the activity component fulfils to inject a MigrationActivity.
 */
package com.britetix.moments.ui.composev2.migration;

public interface MigrationActivity_GeneratedInjector {
  void injectMigrationActivity(MigrationActivity migrationActivity);
}
