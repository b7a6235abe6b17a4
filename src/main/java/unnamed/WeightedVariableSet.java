/*
 * Stores a sparse linear row as a singly linked list threaded through three parallel arrays,
 * variableIds, weights and nextIndices, all indexed by slot. head points to the first slot, and
 * ids stay in ascending order because each new entry is linked after the last smaller id. remove()
 * marks a freed slot with id -1. tail and full choose where the next entry goes, and the arrays
 * double in size when no slot is free. Every insert and delete also updates the variable's
 * usageCount and its row membership for owner, and table maps ids back to Variable objects.
 */
package unnamed;

import java.util.Arrays;

/**
 * Keeps track of a set of variables from a linear equation all with a coefficient
 * for example in the expression <code>5x + 2y - 3z</code>, x, y and z are variables with coefficient
 * 5, 2 and -3.
 */
public class WeightedVariableSet implements Row.Variables {
    /**
     * add() treats weights strictly between -0.001 and 0.001 as zero.
     */
    private static float EPSILON = 0.001f;
    // Head of the linked list
    private int head = -1;
    /**
     * Slot where the next insert is tried. While full is set, it instead names a slot freed by a
     * removal.
     */
    private int tail = -1;
    /**
     * Number of linked entries; every traversal also stops after size steps.
     */
    int size = 0;
    private int capacity = 8;
    private Variable lastVariable = null;
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] weights = new float[capacity];
    /**
     * Set once tail reaches the end of the arrays; from then on, slots come from tail or from a
     * scan for -1 ids.
     */
    private boolean full = false;
    protected final VariableCache table;

    private final Row owner;

    WeightedVariableSet(Row owner, VariableCache table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public float getVariableValue(int i) {
        float weight = 0.0F;
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            if (count == i) {
                return weights[current];
            }
            current = nextIndices[current];
            count++;
        }
        return weight;
    }

    @Override
    public String toString() {
        // Each entry is written as " -> weight : variable", in list order.
        String result = "";
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            result = result + " -> ";
            result = result + weights[current] + " : ";
            result = result + table.indexedVariables[variableIds[current]];
            current = nextIndices[current];
            count++;
        }
        return result;
    }

    @Override
    public int getCurrentSize() {
        return size;
    }

    @Override
    public Variable getVariable(int index) {
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            if (count == index) {
                return table.indexedVariables[variableIds[current]];
            }
            current = nextIndices[current];
            count++;
        }
        return null;
    }

    @Override
    public void invert() {
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            weights[current] *= -1;
            current = nextIndices[current];
            count++;
        }
    }

    @Override
    public void divideBy(float value) {
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            weights[current] /= value;
            current = nextIndices[current];
            count++;
        }
    }

    /**
     * Returns the index at which a new variable should be stored,
     * growing the arrays when no free slot is left.
     */
    private int getCandidateIndex(Variable variable) {
        int candidate = full ? tail : tail + 1;
        if ((full) && ((variableIds[tail] != -1))) {
            candidate = variableIds.length;
        }
        if ((candidate >= variableIds.length) && (size < variableIds.length)) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    candidate = i;
                    break;
                }
            }
        }
        if (candidate >= variableIds.length) {
            full = false;
            capacity *= 2;
            candidate = variableIds.length;
            // tail is set to the last old slot so that the caller's tail++ lands on the returned
            // slot.
            tail = candidate-1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        return candidate;
    }

    @Override
    public void add(Variable variable, float value, boolean removeFromManager) {
        if ((value > -EPSILON) && (value < EPSILON)) {
            return; // Ignore zero
        }
        // An empty list always restarts at slot 0.
        if (head == -1) { // empty, so just add
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full && ++tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
            return;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while ((current != -1) && (count < size)) {
            // The value is added to the existing weight rather than replacing it, unlike put().
            if (variableIds[current] == variable.id) { // found, so add to existing
                weights[current] += value;
                // Snaps a near-zero sum to zero. For example, 2.0 plus -1.9995 leaves 0.0005,
                // which becomes 0 and drops the entry.
                if (weights[current] > -EPSILON && weights[current] < EPSILON) {
                    weights[current] = 0F;
                }
                if (weights[current] == 0F) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }
                    if (removeFromManager) {
                        variable.removeFromRow(owner);
                    }
                    // When full, the dropped slot becomes the next candidate through tail.
                    if (full) {
                        tail = current;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            // previous ends as the last entry with a smaller id, which is the insertion point that
            // keeps ids ascending.
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            count++;
        }
        // value not found
        int index = getCandidateIndex(variable);
        // add to variables & weights
        variableIds[index] = variable.id;
        weights[index] = value;
        // Links the new slot after previous, or in front of head when every id is larger. Example:
        // with ids 2 and 5, a new id 3 goes after the slot of 2, giving 2, 3, 5.
        if (previous != -1) {
            nextIndices[index] = nextIndices[previous];
            nextIndices[previous] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }
        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final void put(Variable variable, float value) {
        // Only an exact zero removes the entry; put has no epsilon test, so a tiny nonzero value
        // is stored.
        if (value == 0F) {
            remove(variable, true);
            return;
        }
        if (head == -1) { // empty, just add
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full && ++tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
            return;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while ((current != -1) && (count < size)) { // find value
            if (variableIds[current] == variable.id) {
                // Overwrites the existing weight; usage count and row membership stay as they are.
                weights[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            count++;
        }
        // value not found
        int index = getCandidateIndex(variable);
        // add to variables & weights
        variableIds[index] = variable.id;
        weights[index] = value;
        if (previous != -1) {
            nextIndices[index] = nextIndices[previous];
            nextIndices[previous] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }
        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public boolean contains(Variable variable) {
        if (head == -1) {
            return false;
        }

        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            count++;
        }
        return false;
    }

    @Override
    public final void clear() {
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            Variable variable = table.indexedVariables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(owner);
            }
            current = nextIndices[current];
            count++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public float substitute(Row row, boolean removeFromManager) {
        float value = get(row.variable);
        remove(row.variable, removeFromManager);
        Row.Variables rowSet = row.variables;
        int count = rowSet.getCurrentSize();
        for (int i=0;i<count;i++) {
            Variable rowVariable = rowSet.getVariable(i);
            add(rowVariable, rowSet.get(rowVariable) * value, removeFromManager);
        }
        return value;
    }

    @Override
    public final float get(Variable variable) {
        if ((head == -1)) {
            return 0;
        }
        int current = head;
        int count = 0;
        while ((current != -1) && (count < size)) {
            if (variableIds[current] == variable.id) {
                return weights[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0;
    }

    @Override
    public final float remove(Variable variable, boolean removeFromManager) {
        if (lastVariable == variable) {
            lastVariable = null;
        }
        if ((head == -1)) {
            return 0;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while ((current != -1) && (count < size)) {
            if (variableIds[current] == variable.id) {
                float value;
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromManager) {
                    variable.removeFromRow(owner);
                }
                variable.usageCount--;
                size--;
                value = weights[current];
                // Marks the slot free so getCandidateIndex can reuse it.
                variableIds[current] = -1;
                if (full) {
                    tail = current; // free variable
                }
                return value;
            }
            // Here previous is always the slot just before current, which unlinking needs.
            previous = current;
            current = nextIndices[current];
            count++;
        }
        // When the variable is absent, nothing changes and 0 is returned.
        return 0;
    }

}
