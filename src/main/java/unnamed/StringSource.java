/*
 * Exposes one string value on top of BaseSource.
 */
package unnamed;

public interface StringSource extends BaseSource {

    String getValue();
}
