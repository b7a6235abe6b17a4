/*
 * Holds one firmware release's details, all kept as strings.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class FirmwareInfoNative {
    public String fileSize;
    public String releaseDate;
    public String releaseNotes;
    public String version;

    @Override
    public String toString() {
        // Prints as version date (notes) [size]; a null field prints as null.
        return version + " " + releaseDate + " (" + releaseNotes + ") [" + fileSize + "]";
    }
}
