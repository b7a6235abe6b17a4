/*
 * Declares the method that fills an EditWidgetsActivity's fields, which Hilt_EditWidgetsActivity
 * calls on its component.
 */
package com.britetix.moments.ui.editwidgets;

public interface EditWidgetsActivity_GeneratedInjector {
  void injectEditWidgetsActivity(EditWidgetsActivity editWidgetsActivity);
}
