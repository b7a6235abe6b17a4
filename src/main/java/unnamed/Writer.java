/*
 * Interface only: writes a char, a string, a name or a long.
 */
package unnamed;

public interface Writer {

    void writeChar(char val);

    void writeString(String val);

    void writeName(String val);

    void writeLong(long val);
}
