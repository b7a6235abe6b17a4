/*
 * Reads one value from a JsonReader given a float scale; may throw EOFException or
 * JsonDataException.
 */
package unnamed;

import java.io.EOFException;

interface ValueReader {
   Object readValue(JsonReader reader, float scale) throws EOFException, JsonDataException;
}
