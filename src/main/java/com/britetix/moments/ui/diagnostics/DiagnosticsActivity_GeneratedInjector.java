/*
 * Declares the method that fills a DiagnosticsActivity's fields, which Hilt_DiagnosticsActivity
 * calls on its component.
 */
package com.britetix.moments.ui.diagnostics;

public interface DiagnosticsActivity_GeneratedInjector {
  void injectDiagnosticsActivity(DiagnosticsActivity diagnosticsActivity);
}
