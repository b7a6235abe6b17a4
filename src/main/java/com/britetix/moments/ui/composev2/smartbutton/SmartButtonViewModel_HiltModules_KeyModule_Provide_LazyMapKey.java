/*
 * Holds, as a string, the class key for the SmartButtonViewModel entry in the key set.
 */
package com.britetix.moments.ui.composev2.smartbutton;

public final class SmartButtonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SmartButtonViewModel keepFieldType;
    public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.smartbutton.SmartButtonViewModel";
}
