/*
 * Orders sortable elements so that pinned elements come after all others and compare equal to each
 * other. The rest are ordered by their sort keys, or by the sorter's result for the pair when a
 * sorter is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

final class ElementComparator implements Comparator {
	final Sorter sorter;
	final ComparatorContext context;

	ElementComparator(Sorter sorter, ComparatorContext context) {
		this.sorter = sorter;
		this.context = context;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		long compareValue;
		SortableElement genericPageSelectorElement = (SortableElement) obj;
		SortableElement genericPageSelectorElement2 = (SortableElement) obj2;
		boolean z = genericPageSelectorElement instanceof PinnedElement;
		if (z) {
			if (!(genericPageSelectorElement2 instanceof PinnedElement)) {
				// A positive result makes a pinned first element sort after an unpinned second
				// one.
				return 1;
			}
			return 0;
		}
		if (genericPageSelectorElement2 instanceof PinnedElement) {
			return -1;
		}
		Sorter sortingStrategy = this.sorter;
		if (sortingStrategy == null) {
			compareValue = genericPageSelectorElement.getSortKey().compareTo(genericPageSelectorElement2.getSortKey());
		} else {
			compareValue = (NumberUtils.toLong(sortingStrategy.sort(
					context, Arrays.asList(new SortableElement[]{genericPageSelectorElement, genericPageSelectorElement2})).getValue()));
		}
		// The long is narrowed to int, so values outside int range wrap; for example, 4294967296L
		// becomes 0.
		return (int) compareValue;
	}
}
