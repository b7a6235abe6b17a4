/*
 * Builds the text for a DescribedItem: a header made from its title and ID, followed by the
 * details that Formatting produces.
 */
package unnamed;

public abstract class DescriptionFormatter {

    public static final String describe(DescribedItem item) {
        return formatHeader(item) + Formatting.formatDetails(item);
    }

    public static final String formatHeader(DescribedItem item) {
        StringBuilder builder = new StringBuilder();
        Formatting.appendHeader(builder, item.getTitle(), item.getId());
        return builder.toString();
    }

}
