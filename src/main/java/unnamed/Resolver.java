/*
 * Turns a ResolveRequest into a Distribution through one resolve method.
 */
package unnamed;

public interface Resolver {
	Distribution resolve(ResolveRequest request);
}
