package unnamed;

/**
 * Maps the two code bytes of a headset event to the service's event code.
 */
public interface CodeMapping {
    Integer lookup(byte first, byte second);

    byte getCategory(byte code);

    byte getIndex(byte code);
}
