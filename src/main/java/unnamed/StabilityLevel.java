/*
 * Three stability levels, with the entries collection built once when the class loads.
 */
package unnamed;

public enum StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;

    private static final id3 entries;

    static {
        StabilityLevel[] stabilityLevelArray = StabilityLevel.values();
        entries = EnumEntriesFactory.create(stabilityLevelArray);
    }
}
