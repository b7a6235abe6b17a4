/*
 * Interface for one piece of a path: hit-testing a point against a PathTarget, setting up the
 * target, and reporting its length.
 */
package unnamed;

public interface PathSegment {
    boolean hitTest(float x, float y, PathTarget target, boolean findClose);
    void setTarget(PathTarget target, boolean tangentOut);
    float getLength();
}
