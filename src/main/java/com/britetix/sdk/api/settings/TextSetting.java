/*
 * A text setting whose writes pass an optional validation rule: inclusive length bounds first,
 * then a regular expression.
 */
package com.britetix.sdk.api.settings;

import com.britetix.sdk.impl.jni.ValidationRuleNative;
import com.britetix.sdk.impl.util.Logg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TextSetting extends AbstractDeviceSetting implements BritetixDeviceSettingText {

    private final ValidationRuleNative validationRule;
    private String value;

    TextSetting(String guid, String name, String helpText, String value, ValidationRuleNative validationRule, int sortOrder, int displayOrder) {
        super(guid, name, helpText, sortOrder, displayOrder);
        // A null initial value is stored as an empty string.
        this.value = value != null ? value : "";
        this.validationRule = validationRule;
    }

    @Override
    public boolean canSetValueTo(String valueToSet) {
        boolean canSet = false;
        // Without a rule, every value is accepted.
        if (validationRule == null) {
            canSet = true;
        } else {
            // Check length
            if (validationRule.minLength == -1 || validationRule.minLength <= valueToSet.length()) {
                if (validationRule.maxLength == -1 || validationRule.maxLength >= valueToSet.length()) {
                    canSet = true;
                } else {
                    Logg.v("JDSTI", "Length not ok");
                }
            } else {
                Logg.v("JDSTI", "Length not ok");
            }
            // Check regExp
            if (canSet) {
                // Runs only after the lengths pass. matches() needs the whole value to fit the
                // pattern, and the pattern is compiled on every call.
                if (validationRule.regExp != null && !validationRule.regExp.isEmpty()) {
                    Pattern p = Pattern.compile(validationRule.regExp);
                    Matcher m = p.matcher(valueToSet);
                    canSet = m.matches();
                    Logg.v("JDSTI", "Matching input " + valueToSet + " against pattern " + validationRule.regExp + ": " + canSet);
                } else {
                    Logg.v("JDSTI", "Length ok");
                }

            }
        }
        return canSet;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        if (canSetValueTo(value)) {
            // A rejected value is dropped with no notification. An accepted one notifies the
            // listener only when it differs from the old value.
            boolean changed = this.value == null || !this.value.equals(value);
            this.value = value;
            if (changed && getListener() != null) {
                getListener().onChanged(this);
            }
        }
    }

}
