/*
 * Supplies a Descriptor to callers through one getter.
 */
package unnamed;

public interface DescriptorProvider {
    Descriptor getDescriptor();
}
