/*
 * Snapshot of one state change: old and new full state, the causing event and the internal values
 * map, as produced by getStateMachineState and consumed by restore. The nested Gson adapters
 * persist it. Serializer writes each internal value as an object holding its toString text and the
 * canonical name of its class. Deserializer reads that name back to choose a parser and turns
 * keys, events and state names into constants of the enum classes it is given.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StateMachineState<S, E, I> {
    private final FullState<S> oldState;
    private final FullState<S> newState;
    private final E causedByEvent;
    private final Map<I, Object> internalValues;

    public StateMachineState(FullState<S> oldState, FullState<S> newState, E causedByEvent, Map<I, Object> internalValues) {
        this.oldState = oldState;
        this.newState = newState;
        this.causedByEvent = causedByEvent;
        this.internalValues = internalValues;
    }

    public FullState<S> getOldState() {
        return oldState;
    }

    public FullState<S> getNewState() {
        return newState;
    }

    public E getCausedByEvent() {
        return causedByEvent;
    }

    public Map<I, Object> getInternalValues() {
        return internalValues;
    }

    @Override
    public String toString() {
        return "StateMachineState{" +
                "oldState=" + oldState +
                ", newState=" + newState +
                ", causedByEvent=" + causedByEvent +
                ", internalValues=" + internalValues +
                '}';
    }

    public static class Deserializer<S, E, I> implements JsonDeserializer<StateMachineState> {

        private final Class<? extends Enum> eventClass;
        private final Class<? extends Enum> stateClass;
        private final Class<? extends Enum> internalClass;
        /**
         * Keyed by canonical class name as written by Serializer, e.g. java.lang.Integer.
         */
        private final Map<String, InternalValueParser> internalValueParsers;

        public interface InternalValueParser {
            public Object parse(JsonElement e);
        }

        public Deserializer(Class<? extends Enum> stateClass, Class<? extends Enum> eventClass, Class<? extends Enum> internalClass) {
            this.eventClass = eventClass;
            this.stateClass = stateClass;
            this.internalClass = internalClass;
            this.internalValueParsers = new HashMap<>();
            registerDefaultParsers();
        }

        /**
         * Values arrive as text, so these parse string primitives, e.g. {value "5", type
         * java.lang.Integer} becomes 5.
         */
        protected void registerDefaultParsers() {
            internalValueParsers.put(String.class.getCanonicalName(), JsonElement::getAsString);
            internalValueParsers.put(Integer.class.getCanonicalName(), JsonElement::getAsInt);
            internalValueParsers.put(Boolean.class.getCanonicalName(), JsonElement::getAsBoolean);
        }

        /**
         * A parser registered under an existing name replaces it.
         */
        public void addParser(String canonicalName, InternalValueParser internalValueParser) {
            internalValueParsers.put(canonicalName, internalValueParser);
        }

        @Override
        public StateMachineState deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject json = element.getAsJsonObject();
            // The event is read outside the try, so a missing field or unknown constant throws out
            // of deserialize instead of returning null.
            String rawEvent = json.getAsJsonPrimitive("causedByEvent").getAsString();
            E event = (E) Enum.valueOf(eventClass, rawEvent);

            JsonArray oldState = json.getAsJsonArray("oldState");
            JsonArray newState = json.getAsJsonArray("newState");

            // Any failure in the internal values or state arrays, including a missing
            // internalValues object, is printed and yields null.
            try {
                JsonObject rawInternalValues = json.getAsJsonObject("internalValues");
                Map<I, Object> internalValues = parseInternalValues(rawInternalValues);

                StateMachineState smState = new StateMachineState(
                        new FullState<S>(jsonArrayToCollection(oldState)),
                        new FullState<S>(jsonArrayToCollection(newState)),
                        event,
                        internalValues);

                return smState;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Each entry must carry a type and a value; an unknown type or a parser returning null
         * throws, which discards the whole map.
         */
        private Map parseInternalValues(JsonObject rawInternalValues) throws Exception {
            Map<I, Object> internalValues = new HashMap<>();

            for (Map.Entry<String, JsonElement> kv: rawInternalValues.entrySet()) {
                JsonElement rawInternalValue = kv.getValue();
                String type = rawInternalValue.getAsJsonObject().get("type").getAsString();
                Object parsedValue = null;
                if (internalValueParsers.containsKey(type)) {
                    parsedValue = internalValueParsers.get(type).parse(rawInternalValue.getAsJsonObject().get("value"));
                }

                if (parsedValue == null) {
                    throw new Exception("asd");
                }

                // Serializer writes keys with String.valueOf, which matches the constant name
                // unless the enum overrides toString.
                I key = (I) Enum.valueOf(internalClass, kv.getKey());

                internalValues.put(key, parsedValue);
            }

            return internalValues;
        }

        /**
         * Converts state names to constants in array order, keeping the outer-to-inner order of a
         * full state.
         */
        private Collection<S> jsonArrayToCollection(JsonArray array) {
            Iterator<JsonElement> it = array.iterator();
            Collection<S> col = new ArrayList<>();
            while (it.hasNext()) {
                String e = it.next().getAsString();

                S s = (S) Enum.valueOf(stateClass, e);
                col.add(s);
            }
            return col;
        }
    }

    /**
     * Handles only the internal values map; each value is written as its toString text, so reading
     * it back needs a parser registered for its class name.
     */
    public static class Serializer<I> implements JsonSerializer<Map<I, Object>> {
        @Override
        public JsonElement serialize(Map<I, Object> internalValues, Type type, JsonSerializationContext context) {
            JsonObject js = new JsonObject();
            for (Map.Entry<I, Object> entry: internalValues.entrySet()) {
                JsonObject internalValue = new JsonObject();
                internalValue.addProperty("value", entry.getValue().toString());
                internalValue.addProperty("type", entry.getValue().getClass().getCanonicalName());
                js.add(String.valueOf(entry.getKey()), internalValue);
            }
            return js;
        }
    }
}
