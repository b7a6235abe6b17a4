/*
 * Declares nullable boxed-Integer settings with paired getters and setters, plus a Quantity value
 * and a SettingsBlock. Helpers converts between the raw Integer and a Quantity, always using 9 as
 * the Quantity's second argument in both directions.
 */
package unnamed;

public interface FeatureSettings {

    void setOffset(Integer nc);

    Integer getCount();

    Integer getRawValue();

    Integer getLevel();

    Integer getMode();

    void setLimit(Integer nc);

    void setValue(Quantity value);

    SettingsBlock getBlock();

    void setIndex(Integer nc);

    void setRawValue(Integer nc);

    Integer getState();

    void setFlags(Integer nc);

    Quantity getValue();

    void setBlock(SettingsBlock block);


    abstract class Helpers {

        // returns the raw value as a Quantity, or null if it is not set
        public static Quantity readQuantity(FeatureSettings settings){
            // Any Number is narrowed with intValue; a null raw value yields null, not a zero
            // Quantity.
            Number number = settings.getRawValue();
            if(number != null) {
                int intValue = number.intValue();
                return new Quantity(intValue,9);
            }
            else return null;
        }

        public static void writeQuantity(FeatureSettings settings, Quantity value){
            // A null Quantity clears the raw value to null; otherwise valueIn(9) is stored,
            // mirroring the 9 that readQuantity passes when it builds the Quantity.
            settings.setRawValue(value != null ? Integer.valueOf(value.valueIn(9)) : null);
        }
    }
}
