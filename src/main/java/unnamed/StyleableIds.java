/*
 * Holds integer id arrays, each in ascending order, and constants naming positions in them;
 * nothing here reads or changes the arrays. Each constant NAME_INDEX_k equals k and is valid only
 * while the array keeps its order, so inserting an id shifts the target of every later constant.
 * Several arrays repeat entries of others, and some share their whole contents, as noted at each
 * array.
 */
package unnamed;

/**
 * Attribute id arrays and the indices of their entries.
 */
public abstract class StyleableIds {

    /**
     * Has two entries and no index constants, unlike most arrays here.
     */
    public static final int[] SWITCH_ATTRS = {
            16843534,
            2130904242};

    /**
     * Its six ids also appear in CHIP_ATTRS and BUTTON_COMPAT_ATTRS, though not all at the same
     * positions.
     */
    public static final int[] CHECKBOX_ATTRS = {
            16843247,
            16843248,
            16843249,
            2130903451,
            2130904344,
            2130904345};
    /**
     * The first three positions match CHIP_ATTRS. From position 3 on, the same id sits two places
     * further along there, so index 3 here is index 5 in CHIP_ATTRS.
     */
    public static final int CHECKBOX_ATTRS_INDEX_0 = 0;
    public static final int CHECKBOX_ATTRS_INDEX_1 = 1;
    public static final int CHECKBOX_ATTRS_INDEX_2 = 2;
    public static final int CHECKBOX_ATTRS_INDEX_3 = 3;
    public static final int CHECKBOX_ATTRS_INDEX_4 = 4;
    public static final int CHECKBOX_ATTRS_INDEX_5 = 5;

    /**
     * Holds twelve ids: six starting at 16843250, followed by six starting at 2130903444.
     */
    public static final int[] BUTTON_ATTRS = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130903444,
            2130903445,
            2130903446,
            2130903450,
            2130904111,
            2130904171};
    /**
     * Constants 0 to 11 cover all twelve positions.
     */
    public static final int BUTTON_ATTRS_INDEX_0 = 0;
    public static final int BUTTON_ATTRS_INDEX_1 = 1;
    public static final int BUTTON_ATTRS_INDEX_2 = 2;
    public static final int BUTTON_ATTRS_INDEX_3 = 3;
    public static final int BUTTON_ATTRS_INDEX_4 = 4;
    public static final int BUTTON_ATTRS_INDEX_5 = 5;
    public static final int BUTTON_ATTRS_INDEX_6 = 6;
    public static final int BUTTON_ATTRS_INDEX_7 = 7;
    public static final int BUTTON_ATTRS_INDEX_8 = 8;
    public static final int BUTTON_ATTRS_INDEX_9 = 9;
    public static final int BUTTON_ATTRS_INDEX_10 = 10;
    /**
     * This is the largest valid index, so an added entry needs a new constant beyond it.
     */
    public static final int BUTTON_ATTRS_INDEX_11 = 11;

    /**
     * Its only entry is the same id as position 4 of SEEKBAR_ATTRS.
     */
    public static final int[] SWITCH_COMPAT_ATTRS = {
            2130904548};
    public static final int SWITCH_COMPAT_ATTRS_INDEX_0 = 0;

    /**
     * Its first four entries equal SEEKBAR_COMPAT_ATTRS, in the same order.
     */
    public static final int[] SEEKBAR_ATTRS = {
            16842930,
            16843256,
            2130903507,
            2130903508,
            2130904548};
    /**
     * Positions 0 to 3 line up with the SEEKBAR_COMPAT_ATTRS constants of the same number, so
     * either set reads the same id there.
     */
    public static final int SEEKBAR_ATTRS_INDEX_0 = 0;
    public static final int SEEKBAR_ATTRS_INDEX_1 = 1;
    public static final int SEEKBAR_ATTRS_INDEX_2 = 2;
    public static final int SEEKBAR_ATTRS_INDEX_3 = 3;
    /**
     * Position 4 has no counterpart in SEEKBAR_COMPAT_ATTRS, which ends at 3.
     */
    public static final int SEEKBAR_ATTRS_INDEX_4 = 4;

    /**
     * Keeping this equal to the start of SEEKBAR_ATTRS keeps the matching index constants
     * interchangeable.
     */
    public static final int[] SEEKBAR_COMPAT_ATTRS = {
            16842930,
            16843256,
            2130903507,
            2130903508};
    public static final int SEEKBAR_COMPAT_ATTRS_INDEX_0 = 0;
    public static final int SEEKBAR_COMPAT_ATTRS_INDEX_1 = 1;
    public static final int SEEKBAR_COMPAT_ATTRS_INDEX_2 = 2;
    public static final int SEEKBAR_COMPAT_ATTRS_INDEX_3 = 3;

    /**
     * The longest array here: 36 ids, sixteen below 16844130 followed by twenty above 2130903088.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130903089,
            2130903091,
            2130903437,
            2130903440,
            2130903492,
            2130903494,
            2130903606,
            2130903646,
            2130903651,
            2130903681,
            2130903712,
            2130903728,
            2130904126,
            2130904154,
            2130904241,
            2130904259,
            2130904280,
            2130904343,
            2130904482,
            2130904567};
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_0 = 0;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_1 = 1;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_2 = 2;
    /**
     * Position 3 holds the same id that opens TEXT_VIEW_ATTRS, SPINNER_ATTRS and
     * SPINNER_COMPAT_ATTRS.
     */
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_3 = 3;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_4 = 4;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_5 = 5;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_6 = 6;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_7 = 7;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_8 = 8;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_9 = 9;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_10 = 10;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_11 = 11;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_12 = 12;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_13 = 13;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_14 = 14;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_15 = 15;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_16 = 16;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_17 = 17;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_18 = 18;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_19 = 19;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_20 = 20;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_21 = 21;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_22 = 22;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_23 = 23;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_24 = 24;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_25 = 25;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_26 = 26;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_27 = 27;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_28 = 28;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_29 = 29;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_30 = 30;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_31 = 31;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_32 = 32;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_33 = 33;
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_34 = 34;
    /**
     * Constants run from 0 to 35 without gaps, one per entry.
     */
    public static final int TEXT_APPEARANCE_ATTRS_INDEX_35 = 35;

    /**
     * Holds the same four ids, in the same order, as SPINNER_COMPAT_ATTRS; neither has index
     * constants.
     */
    public static final int[] SPINNER_ATTRS = {
            16842994,
            16843049,
            16843050,
            2130903090};

    /**
     * Identical to SPINNER_ATTRS, so an index into one reads the same id from the other.
     */
    public static final int[] SPINNER_COMPAT_ATTRS = {
            16842994,
            16843049,
            16843050,
            2130903090};

    /**
     * Has three entries, but constants exist only for positions 1 and 2.
     */
    public static final int[] RATING_ATTRS = {
            16843239,
            2130903675,
            2130904127};
    /**
     * Position 0 is reachable only by the literal 0, since no constant names it.
     */
    public static final int RATING_ATTRS_INDEX_1 = 1;
    public static final int RATING_ATTRS_INDEX_2 = 2;

    /**
     * Has four entries; only positions 2 and 3 have constants.
     */
    public static final int[] PROGRESS_ATTRS = {
            16843039,
            16843040,
            2130904033,
            2130904038};
    public static final int PROGRESS_ATTRS_INDEX_2 = 2;
    public static final int PROGRESS_ATTRS_INDEX_3 = 3;

    /**
     * Holds seventeen ids, all above 2130903000, with no index constants; the run from 2130904173
     * to 2130904182 is contiguous.
     */
    public static final int[] TOOLBAR_ATTRS = {
            2130903233,
            2130903447,
            2130903480,
            2130903485,
            2130904173,
            2130904174,
            2130904175,
            2130904176,
            2130904177,
            2130904178,
            2130904179,
            2130904180,
            2130904181,
            2130904182,
            2130904239,
            2130904348,
            2130904349};

    /**
     * Has seven entries. Its first id is shared with SPINNER_ATTRS and with position 3 of
     * TEXT_APPEARANCE_ATTRS.
     */
    public static final int[] TEXT_VIEW_ATTRS = {
            16842994,
            16843062,
            2130903084,
            2130904045,
            2130904238,
            2130904268,
            2130904543};
    /**
     * Constants cover positions 1 to 6; position 0 has none.
     */
    public static final int TEXT_VIEW_ATTRS_INDEX_1 = 1;
    public static final int TEXT_VIEW_ATTRS_INDEX_2 = 2;
    public static final int TEXT_VIEW_ATTRS_INDEX_3 = 3;
    public static final int TEXT_VIEW_ATTRS_INDEX_4 = 4;
    public static final int TEXT_VIEW_ATTRS_INDEX_5 = 5;
    public static final int TEXT_VIEW_ATTRS_INDEX_6 = 6;

    /**
     * Holds the same ten ids, in the same order, as BUTTON_COMPAT_ATTRS, and contains every id in
     * CHECKBOX_ATTRS.
     */
    public static final int[] CHIP_ATTRS = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130903451,
            2130904344,
            2130904345,
            2130904352,
            2130904353};
    /**
     * Positions 3, 4, 8 and 9 hold the four ids that CHECKBOX_ATTRS lacks; the other six positions
     * hold its entries in order.
     */
    public static final int CHIP_ATTRS_INDEX_0 = 0;
    public static final int CHIP_ATTRS_INDEX_1 = 1;
    public static final int CHIP_ATTRS_INDEX_2 = 2;
    public static final int CHIP_ATTRS_INDEX_3 = 3;
    public static final int CHIP_ATTRS_INDEX_4 = 4;
    public static final int CHIP_ATTRS_INDEX_5 = 5;
    public static final int CHIP_ATTRS_INDEX_6 = 6;
    public static final int CHIP_ATTRS_INDEX_7 = 7;
    public static final int CHIP_ATTRS_INDEX_8 = 8;
    public static final int CHIP_ATTRS_INDEX_9 = 9;

    /**
     * Equal to CHIP_ATTRS entry for entry, so its constants 0 to 9 match the CHIP_ATTRS constants
     * of the same number.
     */
    public static final int[] BUTTON_COMPAT_ATTRS = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130903451,
            2130904344,
            2130904345,
            2130904352,
            2130904353};
    public static final int BUTTON_COMPAT_ATTRS_INDEX_0 = 0;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_1 = 1;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_2 = 2;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_3 = 3;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_4 = 4;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_5 = 5;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_6 = 6;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_7 = 7;
    public static final int BUTTON_COMPAT_ATTRS_INDEX_8 = 8;
    /**
     * This is the last position of a ten-entry array; a higher index would be out of bounds.
     */
    public static final int BUTTON_COMPAT_ATTRS_INDEX_9 = 9;

}
