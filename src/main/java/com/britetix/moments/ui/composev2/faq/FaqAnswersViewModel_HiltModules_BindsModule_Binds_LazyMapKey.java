/*
 * Records the fully qualified class name that serves as the lazy map key for FaqAnswersViewModel's
 * binding.
 */
package com.britetix.moments.ui.composev2.faq;

public final class FaqAnswersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FaqAnswersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.faq.FaqAnswersViewModel";
}
