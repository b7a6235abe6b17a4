/*
 * Single-method contract that maps an s0a to a new s0a given a pn8 configuration.
 */
package unnamed;

public interface Transformer {
    s0a transform(s0a data, pn8 config);
}
