/*
 * An ordered list of states treated as one composite state value. It has helpers for exact
 * comparison, prefix testing and a dot-joined printout. Equality and hashing are ArrayList's
 * element-by-element rules.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FullState<S> extends ArrayList<S> {

    public FullState(S... states) {
        Collections.addAll(this, states);
    }

    public FullState(Collection<S> states) {
        super();
        this.addAll(states);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (S x : this) {
            builder.append(x);
            builder.append(".");
        }
        String str = builder.toString();

        // Removes the trailing dot, so states A, B, C print as "A.B.C" and an empty list prints as
        // "".
        return str.length() == 0 ? "" : str.substring(0, str.length() - 1);
    }

    public S first() {
        return size() == 0 ? null : get(0);
    }

    public S last() {
        return size() == 0 ? null : get(this.size() - 1);
    }

    public boolean compareTo(S... states) {
        List<S> fullStateToCompare = new ArrayList<>();
        Collections.addAll(fullStateToCompare, states);

        // Relies on List.equals, so order and length must both match: (A, B) compared with A, B is
        // true, but compared with A alone it is false.
        return fullStateToCompare.equals(this);
    }

    public boolean startsWith(S... states) {

        // Asking for more states than are held gives false, and zero states always gives true. A
        // null element at a checked position throws a NullPointerException from equals.
        if (states.length > this.size()) {
            return false;
        }

        for (int i = 0; i < states.length; i++) {
            if (!this.get(i).equals(states[i])) {
                return false;
            }
        }

        return true;
    }
}
