/*
 * Builds a CompositeElement that wraps whatever delegate elements are passed in.
 */
package unnamed;

public final class CompositeElementFactory implements ElementFactory {
  @Override
  public Element create(Element... delegates) {
    return new CompositeElement(delegates);
  }
}
