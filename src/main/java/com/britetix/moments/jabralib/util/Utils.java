/*
 * Compares dotted numeric firmware version strings, part by part, as numbers.
 */
package com.britetix.moments.jabralib.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DebugLog;

public class Utils {
    /**
     * Digit runs, each optionally followed by a dot; a string is valid only if the first match
     * covers all of it, so "1.2a" fails and "1.2." passes.
     */
    private static final Pattern firmwarePattern = Pattern.compile("((\\d+)\\.?)+");

    /**
     *  Compares two strings representing firmware versions, following semantical versioning.
     * @return -1 if given version is below otherVersion
     *          0 if version == otherVersion
     *          1 if given version is greater than otherVersion
     */
    public static int compareFirmware(String version, String otherVersion) {
        // Null or invalid input is logged and reported as 0, the same result as equal versions.
        if (version == null || otherVersion == null || !isValidFirmwareString(version) || !isValidFirmwareString(otherVersion)) {
            DebugLog.log();
            return 0;
        }
        String[] versionComponents = version.split("\\.");
        String[] otherVersionComponents = otherVersion.split("\\.");

        if (versionComponents.length == 0) {
            versionComponents = new String[]{version};
        }

        if (otherVersionComponents.length == 0) {
            otherVersionComponents = new String[]{otherVersion};
        }

        // Missing parts count as 0, so "1.2" equals "1.2.0", and parts compare numerically, so
        // "1.10" is greater than "1.9".
        for (int i = 0; i < Math.max(versionComponents.length, otherVersionComponents.length); i++) {
            try {
                int microVersion = 0;
                try {
                    microVersion = Integer.parseInt(versionComponents[i]);
                } catch (ArrayIndexOutOfBoundsException e) {
                }

                int otherMicroVersion = 0;
                try {
                    otherMicroVersion = Integer.parseInt(otherVersionComponents[i]);
                } catch (ArrayIndexOutOfBoundsException e) {
                }
                if (microVersion > otherMicroVersion) {
                    return 1;
                } else if (otherMicroVersion > microVersion) {
                    return -1;
                }
            } catch (NumberFormatException e) {
                DebugLog.log();
                return 0;
            }
        }
        return 0;
    }

    private static boolean isValidFirmwareString(String firmware) {
        Matcher m = firmwarePattern.matcher(firmware);
        if (m.find()) {
            // Comparing against the whole string rejects input with trailing characters that find
            // would otherwise ignore.
            return m.group().equals(firmware);
        } else {
            return false;
        }
    }
}
