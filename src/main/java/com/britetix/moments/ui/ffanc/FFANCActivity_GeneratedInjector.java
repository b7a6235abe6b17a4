/*
 * Declares the one method a component uses to fill an FFANCActivity's fields.
 */
package com.britetix.moments.ui.ffanc;

public interface FFANCActivity_GeneratedInjector {
  void injectFFANCActivity(FFANCActivity fFANCActivity);
}
