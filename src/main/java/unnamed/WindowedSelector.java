/*
 * Chooses a stable leading key from a stream of ranked snapshots. update keeps the last windowSize
 * snapshots in a rolling deque, and selectFrom switches to a key only when it leads a majority of
 * them. After each switch, the selection is held for cooldownTicks further calls. The secondary
 * constructor defaults to a window of 10 and a cooldown of 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WindowedSelector implements WindowSelectorBase {
    public static final Companion Companion = new Companion(null);
    private final RollingDeque window;
    private final int windowSize;
    private final int cooldownTicks;
    private GoKey selected;
    private int cooldownRemaining;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public WindowedSelector(int i, int i2) {
        this.windowSize = i;
        this.cooldownTicks = i2;
        this.window = new RollingDeque(i);
        if (i < 1) {
            ApiGuard.illegalArgument("rollingWindowSize must be >= 1");
            throw null;
        }
        if (i2 < 0) {
            ApiGuard.illegalArgument("cooldownTicks must be >= 0");
            throw null;
        }
    }

    /**
     * Only a majority switch starts a cooldown; the first pick made from the latest snapshot does
     * not.
     */
    private final GoKey applySelection(GoKey goKey, boolean z) {
        this.selected = goKey;
        if (!z) {
            this.cooldownRemaining = this.cooldownTicks;
        }
        return goKey;
    }

    // Returns the key that leads most of the recent snapshots, if it reaches a majority of the window.
    private final GoKey findMajority(List list) {
        if (list.isEmpty()) {
            return null;
        }
        List recent = Lists.takeLast(list, this.windowSize);
        int threshold = (this.windowSize + 1) / 2;
        if (recent.size() < threshold) {
            return null;
        }
        Collection keys = new ArrayList<>();
        Iterator iterator = recent.iterator();
        while (iterator.hasNext()) {
            // Only the first entry of each snapshot counts as that snapshot's leader.
            MomentEntry entry = (MomentEntry) Lists.firstOrNull((List) iterator.next());
            GoKey key = entry != null ? entry.getKey() : null;
            if (key != null) {
                keys.add(key);
            }
        }
        Iterable counts = (Iterable) Groupings.eachCount(new KeyIterable(keys)).entrySet();
        ArrayList qualified = new ArrayList<>();
        for (Object o : counts) {
            if (((Number) ((Map.Entry) o).getValue()).intValue() >= threshold) {
                qualified.add(o);
            }
        }
        Iterator qualifiedIterator = qualified.iterator();
        Object best;
        if (!qualifiedIterator.hasNext()) {
            best = null;
        } else {
            best = qualifiedIterator.next();
            if (qualifiedIterator.hasNext()) {
                int bestCount = ((Number) ((Map.Entry) best).getValue()).intValue();
                do {
                    Object next = qualifiedIterator.next();
                    int count = ((Number) ((Map.Entry) next).getValue()).intValue();
                    if (bestCount < count) {
                        best = next;
                        bestCount = count;
                    }
                } while (qualifiedIterator.hasNext());
            }
        }
        Map.Entry winner = (Map.Entry) best;
        if (winner != null) {
            return (GoKey) winner.getKey();
        }
        return null;
    }

    @Override // unnamed.WindowSelectorBase
    public GoKey selectFrom(List snapshot, List snapshotWindow) {
        snapshot.getClass();
        snapshotWindow.getClass();
        // Empty snapshots are dropped so they don't count toward the majority threshold.
        ArrayList arrayList = new ArrayList();
        Iterator it = snapshotWindow.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!((List) next).isEmpty()) {
                arrayList.add(next);
            }
        }
        MomentEntry momentEntry = (MomentEntry) Lists.firstOrNull(snapshot);
        GoKey latest = momentEntry != null ? momentEntry.getKey() : null;
        int i = this.cooldownRemaining;
        // While a cooldown is running, each call uses up one tick and returns the held key without
        // checking for a majority. With cooldownTicks 3, the three calls after a switch keep the
        // selection.
        if (i > 0) {
            this.cooldownRemaining = i - 1;
            return this.selected;
        }
        GoKey majority = findMajority(arrayList);
        // A majority key that is not the same object as the current selection replaces it and
        // starts a new cooldown.
        if (majority != null && majority != this.selected) {
            return applySelection(majority, false);
        }
        // With nothing selected and no majority, the leader of the latest snapshot is taken so a
        // selection exists right away.
        if (this.selected == null && latest != null) {
            return applySelection(latest, true);
        }
        return this.selected;
    }

    @Override // unnamed.WindowSelectorBase
    public GoKey getSelected() {
        return this.selected;
    }

    @Override // unnamed.WindowSelectorBase
    public GoKey update(List snapshot) {
        snapshot.getClass();
        // A copy of the snapshot is stored, and the oldest entry is dropped once the window holds
        // more than windowSize.
        this.window.addLast(Lists.toList(snapshot));
        if (this.window.size() > this.windowSize) {
            this.window.removeFirst();
        }
        return selectFrom(snapshot, Lists.toList(this.window));
    }

    @Override // unnamed.WindowSelectorBase
    public void reset() {
        this.window.clear();
        this.selected = null;
        this.cooldownRemaining = 0;
    }

    public WindowedSelector(int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? 10 : i, (i3 & 2) != 0 ? 3 : i2);
    }
}
