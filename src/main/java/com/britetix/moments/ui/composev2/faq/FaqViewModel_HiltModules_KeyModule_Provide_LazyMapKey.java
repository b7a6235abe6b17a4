/*
 * Holds the class name used as the lazy key for FaqViewModel's key-set entry.
 */
package com.britetix.moments.ui.composev2.faq;

public final class FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FaqViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.faq.FaqViewModel";
}
