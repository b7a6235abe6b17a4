/*
 * Enum of the seven days from MONDAY to SUNDAY, each holding a three-letter label. It keeps a
 * cached entry list, and a companion object looks days up by ordinal.
 */
package unnamed;

public enum Weekday {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    public static final Companion Companion = new Companion(null);
    private final String label;

    private Weekday(String label) {
        this.label = label;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Ordinal 0 gives MONDAY and 6 gives SUNDAY; values outside 0–6 are passed to the list's
         * get as is.
         */
        public final Weekday fromOrdinal(int ordinal) {
            return (Weekday) getEntries().get(ordinal);
        }

        private Companion() {
        }
    }
}
