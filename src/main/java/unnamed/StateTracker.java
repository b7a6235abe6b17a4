/*
 * Keeps a base State, a current State and a list of entry States derived from the base.
 * Constructing with a base, or calling reset, sets current to a clone of the base; reset also
 * clears the entries. addEntry combines each supplied value with the base's value for the same key
 * through State.of. clone copies the base and entries, but the copy's current is a fresh clone of
 * the base, not this tracker's current.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateTracker {
   private State baseState;
   private State currentState;
   private final List entries;

   public StateTracker(State baseState) {
      super();
      this.baseState = baseState;
      this.currentState = baseState.clone();
      this.entries = new ArrayList();
   }

   public StateTracker() {
      // The no-argument form starts from an empty-named State with timestamp 0 and null data. Base
      // and current are separate instances.
      this.baseState = new State("", 0L, null);
      this.currentState = new State("", 0L, null);
      this.entries = new ArrayList();
   }

   public final State getBaseState() {
      return this.baseState;
   }

   public final void reset(State baseState) {
      this.baseState = baseState;
      this.currentState = baseState.clone();
      this.entries.clear();
   }

   public final State getCurrentState() {
      return this.currentState;
   }

   @Override
   public final Object clone() {
      StateTracker copy = new StateTracker(this.baseState.clone());
      for (State entry : (List<State>) this.entries) {
         copy.entries.add(entry.clone());
      }

      return copy;
   }

   public final void setCurrentState(State currentState) {
      this.currentState = currentState;
   }

   public final void addEntry(String name, long timestamp, Map data) {
      // Only keys present in data appear in the entry, so an empty map yields an entry with empty
      // child data.
      Map childData = new HashMap();
      // Each value is combined with the base state's value for the same key
      for (String key : (Set<String>) data.keySet()) {
         childData.put(key, State.of(key, this.baseState.getValue(key), data.get(key)));
      }

      State state = new State(name, timestamp, childData);
      this.entries.add(state);
   }

   public final List getEntries() {
      // Returns the live list, so changes made by callers affect this tracker.
      return this.entries;
   }
}
