/*
 * Holds, as a string, the class key for the SingleVoiceAssistantViewModel entry in the key set.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant;

public final class SingleVoiceAssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SingleVoiceAssistantViewModel keepFieldType;
    public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantViewModel";
}
