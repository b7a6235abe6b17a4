/*
 * Base for types that carry annotations, type arguments and a nullability mark, with abstract copy
 * methods that change nullability or attributes. toString writes each annotation in square
 * brackets followed by a space, then the rendered name, then any arguments joined as <A, B>, and a
 * trailing question mark when the type is marked nullable.
 */
package unnamed;

import java.util.Iterator;

public abstract class AnnotatedType extends TypeBase implements TypeMarker, Annotated {

  public AnnotatedType() {
    super(null);
  }

  public abstract AnnotatedType withNullability(boolean nullable);

  public abstract AnnotatedType withAttributes(Attributes attributes);

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    Iterator iterator = this.getAnnotations().iterator();

    while (iterator.hasNext()) {
      AnnotationRef annotation = (AnnotationRef) iterator.next();
      Strings.appendAll(sb, new String[]{"[",
              Renderer.renderAnnotation(Renderer.DEFAULT_FORMAT, annotation, null, 2, null), "] "});
    }

    sb.append(this.renderName());
    if (!this.getArguments().isEmpty()) {
      CollectionsKt.joinTo$default(this.getArguments(), sb, ", ", "<", ">", 0, null, null, 112, null);
    }

    if (this.isMarkedNullable()) {
      sb.append("?");
    }

    return sb.toString();
  }
}
