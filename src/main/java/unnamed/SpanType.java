/*
 * Seven span kinds; entries is built once at class load from values(), in declaration order.
 */
package unnamed;

enum SpanType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    private static final EnumEntries entries;
    static {
        entries = EnumEntriesFactory.create(values());
    }
}
