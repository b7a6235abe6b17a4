/*
 * Holds an emoji-support-match code and an include-font-padding flag, with a shared default
 * instance reachable statically and through the Companion. Equality and hashing use both fields,
 * comparing and hashing the code with ga3.g and ga3.h, and toString renders it through ga3.i.
 * merge returns the argument unless it is null, so a non-null other style replaces this one whole
 * instead of being combined field by field.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final Companion COMPANION = new Companion((ak2) null);
    /**
     * Built by the no-argument constructor, so it takes the match code from ga3.b.b() and has font
     * padding off.
     */
    private static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle();
    private final int emojiSupportMatch;
    private final boolean includeFontPadding;

    public static final class Companion {
        public final PlatformParagraphStyle getDefault() {
            return PlatformParagraphStyle.getDefault();
        }

        private Companion() {
        }

        /**
         * The ak2 argument is ignored; it only selects this overload.
         */
        public Companion(ak2 marker) {
            this();
        }
    }

    /**
     * Only the padding flag is chosen here; the match code comes from ga3.b.b(), the same source
     * the default uses.
     */
    public PlatformParagraphStyle(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = ga3.b.b();
    }

    private PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    public static final PlatformParagraphStyle getDefault() {
        return DEFAULT;
    }

    public final PlatformParagraphStyle merge(PlatformParagraphStyle other) {
        return other == null ? this : other;
    }

    public final int getEmojiSupportMatch() {
        return this.emojiSupportMatch;
    }

    public final boolean getIncludeFontPadding() {
        return this.includeFontPadding;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle other = (PlatformParagraphStyle) obj;
        if (this.includeFontPadding != other.includeFontPadding) {
            return false;
        }
        return ga3.g(this.emojiSupportMatch, other.emojiSupportMatch);
    }

    public int hashCode() {
        // Example: padding true gives Boolean.hashCode(true) = 1231, times 31 = 38161, plus ga3.h
        // of the code.
        return (Boolean.hashCode(this.includeFontPadding) * 31) + ga3.h(this.emojiSupportMatch);
    }

    public String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + ((Object) ga3.i(this.emojiSupportMatch)) + ")";
    }

    /**
     * Ignores marker and forwards to the private constructor; of the public constructors, only
     * this one takes an explicit match code.
     */
    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding, ak2 marker) {
        this(emojiSupportMatch, includeFontPadding);
    }

    public PlatformParagraphStyle() {
        this(ga3.b.b(), false, (ak2) null);
    }
}
