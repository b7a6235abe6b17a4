/*
 * Three filter modes, with entries built once from values().
 */
package unnamed;

public enum SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final EnumEntries entries = EnumEntriesFactory.create(values());
}
