/*
 * Clipboard-style content item with a title and a text value that is also stored as the item's
 * content, reporting its type as "clip".
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClipItem extends ContentItem {
    public static final Companion Companion = new Companion(null);
    private final String title;
    private final String value;

    public ClipItem(String title, String value) {
        super();
        // getClass() on each argument throws NullPointerException for null before any field is
        // set.
        title.getClass();
        value.getClass();
        this.title = title;
        this.value = value;
        // The value is also passed to the base class as content, so both accessors see the same
        // text.
        setContent(value);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getType() {
        return "clip";
    }

    public static final class Companion {

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
