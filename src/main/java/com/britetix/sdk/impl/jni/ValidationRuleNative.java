/*
 * Text validation rule for a setting value; both length bounds start at -1 until assigned.
 */
package com.britetix.sdk.impl.jni;

public class ValidationRuleNative {
    public int minLength = -1;
    public int maxLength = -1;
    public String regExp;
    public String errorMessage;
}
