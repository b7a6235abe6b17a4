/*
 * Builds an ordered sequence of states that starts from one state. dot appends in place and
 * returns the same instance, so new Path<>(A).dot(B).dot(C) holds [A, B, C].
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.ArrayList;
import java.util.List;

public class Path<S> {
    private List<S> path = new ArrayList<>();

    public Path(S start) {
        path.add(start);
    }

    public Path<S> dot(S next) {
        path.add(next);
        return this;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this path.
     */
    public List<S> getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "Path{" +
                "path=" + path +
                '}';
    }
}
