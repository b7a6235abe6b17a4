/*
 * Marker type for an UpdateEvents observer that adds no members of its own.
 */
package unnamed;

public interface UpdateNotifier extends UpdateEvents.Observer {}
