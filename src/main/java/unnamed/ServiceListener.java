/*
 * A BaseListener subtype that declares no members of its own.
 */
package unnamed;

public interface ServiceListener
extends BaseListener {
}
