/*
 * Exposes a primary provider and a secondary provider through two getters.
 */
package unnamed;

public interface ProviderPair {
	PrimaryProvider getPrimary();
	SecondaryProvider getSecondary();
}
