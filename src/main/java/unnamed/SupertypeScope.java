/*
 * Enum with two constants and a cached entry list built from values().
 */
package unnamed;

public enum  SupertypeScope {
    SUPERTYPE,
    COMMON;

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
}
