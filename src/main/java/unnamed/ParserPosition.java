/*
 * Keeps a stack of element names: push adds the innermost level, pop removes it, and the path
 * joins them with slashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The element path an XmlStreamParser is at, e.g. /firmwareVersionInfo/version at depth 2.
 */
public class ParserPosition {
    private final List<String> names = new ArrayList<>();

    void push(String name) {
        names.add(name);
    }

    void pop() {
        // Popping at the root is ignored, so an extra pop leaves the depth at zero.
        if (!names.isEmpty()) {
            names.remove(names.size() - 1);
        }
    }

    public int getDepth() {
        return names.size();
    }

    public String getPath() {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append('/').append(name);
        }
        return sb.toString();
    }

    public boolean matches(int depth, String path) {
        // The depth check is cheap and runs first, then the path must match exactly.
        return names.size() == depth && getPath().equals(path);
    }
}
