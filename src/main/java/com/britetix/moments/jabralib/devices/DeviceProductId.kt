/*
 * Catalogues the supported device models as enum entries, each with its numeric product id, and
 * works everything else out from the entry itself. The family checks, the UC test, the identifier
 * string and the default colour are recomputed on every read, so nothing is cached or shared.
 * Lookups work both ways: fromPid scans the entries for a pid, and a name made by
 * toHumanReadableString goes back through fromHumanReadableString. The nested enum gives the
 * product categories their serialized spelling.
 */
package com.britetix.moments.jabralib.devices

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * List of products, identified by the Product Id (PID) value, which uniquely identifies a
 * device type.
 */
public enum class DeviceProductId(public val pid: Int) {
    /**
     * Every pid here is distinct; fromPid returns the first match in declaration order, so a
     * repeated pid would hide the later entry.
     */
    DEVELOPER_BOARD(9387),
    DEVELOPER_BOARD_MS(9389),

    /**
     * Entry names are data: isUcDeviceType and both human-readable conversions read them, so
     * renaming an entry changes those results.
     */
    EVALUATION_BOARD_UC(9424), EVALUATION_BOARD_MS(9426),

    BEZOS(9342),
    BEZOS_ACTIVE(9353),
    BEZOS_PRO(9367),
    CHARLES_STEREO_UC(9379), CHARLES_STEREO_MS(9399),
    CHARLES_MONO_UC(9395), CHARLES_MONO_MS(9397),
    JACK(9347),
    IVY(13655),
    POKER(9358),
    TOR(9355),
    LIGHTNING(9362),
    TITAN(9383),
    TITAN_ACTIVE(9420),
    EMMA(9381),
    LOKI_UC(9401), LOKI_MS(9403),
    VOSTOK(9421),

    ASTRA_PRO(9439),
    ASTRA_ACTIVE(9447),
    ERASMUS_UC(9433), ERASMUS_MS(9435),
    FLAMINGO(9441),
    PEACOCK(9442),
    TOUCAN(9446),
    CANARY(9458),
    SERIN(9501),
    HAZEL_UC(9483), HAZEL_MS(9484),
    SAMWISE_UC(9455), SAMWISE_MS(9457),
    COMET(9494),
    WOODPECKER(9493),

    WILLOW_MS(9461), WILLOW_UC(9459),
    WILLOW_MONO_MS(9464), WILLOW_MONO_UC(9462),
    WILLOW_SECURE_UC(9490), WILLOW_SECURE_MS(9492),

    FUXI_UC(9522),
    FUXI_DATA(9523),
    FUXI_MS(9524),
    CYPRESS_UC(9495), CYPRESS_MS(9497),
    CYPRESS_SECURE_UC(9507),
    CYPRESS_SECURE_MS(9509),

    PALM(9520),

    STELLA(11846),
    PELICAN(11847),
    STELLA_REFRESH(11865),
    PELICAN_REFRESH(11866),

    FLORENCE_WL(11860), FLORENCE_ACTIVE(11861),
    SWAN(11848);

    /**
     * True for exactly three entries; a new list is built on every read.
     */
    public val isBezos: Boolean
        get() = listOf(BEZOS, BEZOS_ACTIVE, BEZOS_PRO).contains(this)

    /**
     * Compares pids rather than entries, which gives the same answer only while pids stay unique.
     */
    public val isPeacock: Boolean
        get() = this.pid == PEACOCK.pid

    public val isErasmus:Boolean
        get() = this == ERASMUS_MS || this == ERASMUS_UC

    public val isPoker: Boolean
        get() = this.pid == POKER.pid

    public val isTitan: Boolean
        get() = listOf(TITAN, TITAN_ACTIVE).contains(this)

    /**
     * Tests the enum name for the substring _UC, so CHARLES_MONO_UC and EVALUATION_BOARD_UC give
     * true while FUXI_DATA and every _MS entry give false.
     */
    public val isUcDeviceType: Boolean get() = this.toString().contains("_UC")

    /**
     * There is no else branch, so a new entry will not compile until it is mapped here.
     * Identifiers are not unique: PEACOCK and SWAN both give elite_3, and each secure Willow or
     * Cypress entry shares the value of its plain counterpart, so an identifier cannot be mapped
     * back to one entry.
     */
    public val deviceIdentifier: String
        get() = when (this) {
            DEVELOPER_BOARD, DEVELOPER_BOARD_MS, EVALUATION_BOARD_UC, EVALUATION_BOARD_MS, BEZOS -> "elite_65t"
            BEZOS_ACTIVE -> "elite_active_65t"
            BEZOS_PRO -> "evolve_65t"
            CHARLES_STEREO_UC -> "evolve2_65_uc"
            CHARLES_STEREO_MS -> "evolve2_65_ms"
            CHARLES_MONO_UC -> "evolve2_65_mono_uc"
            CHARLES_MONO_MS -> "evolve2_65_mono_ms"
            JACK -> "elite_45e"
            IVY -> "elite_65e"
            POKER -> "evolve_65e"
            TOR -> "elite_85h"
            LIGHTNING -> "elite_active_45e"
            TITAN -> "elite_75t"
            TITAN_ACTIVE -> "elite_active_75t"
            EMMA -> "elite_45h"
            LOKI_UC -> "evolve2_85_uc"
            LOKI_MS -> "evolve2_85_ms"
            VOSTOK -> "elite_85t"
            ASTRA_PRO -> "elite_7_pro"
            ASTRA_ACTIVE -> "elite_7_active"
            PELICAN -> "elite_8_active"
            STELLA -> "elite_10"
            PELICAN_REFRESH -> "elite_8_active_g2"
            STELLA_REFRESH -> "elite_10_g2"
            FLORENCE_WL -> "elite_4_gen_2"
            FLORENCE_ACTIVE -> "elite_4_active_gen_2"
            COMET -> "elite_7_sport"
            ERASMUS_UC -> "evolve2_75_uc"
            ERASMUS_MS -> "evolve2_75_ms"
            FLAMINGO -> "elite_2"
            PEACOCK -> "elite_3"
            WOODPECKER -> "elite_3_active"
            SWAN -> "elite_3"
            TOUCAN -> "elite_4_active"
            CANARY -> "elite_5"
            SERIN -> "connect_5t"
            HAZEL_UC -> "evolve2_buds_uc"
            HAZEL_MS -> "evolve2_buds_ms"
            SAMWISE_UC -> "speak2_75_uc"
            SAMWISE_MS -> "speak2_75_ms"
            WILLOW_MS -> "evolve2_55_ms"
            WILLOW_UC -> "evolve2_55_uc"
            WILLOW_MONO_MS -> "evolve2_55_mono_ms"
            WILLOW_MONO_UC -> "evolve2_55_mono_uc"
            WILLOW_SECURE_UC -> "evolve2_55_uc"
            WILLOW_SECURE_MS -> "evolve2_55_ms"
            FUXI_UC -> "fuxi_uc"
            FUXI_DATA -> "fuxi_data"
            FUXI_MS -> "fuxi_ms"
            CYPRESS_UC, CYPRESS_SECURE_UC -> "evolve2_65_flex_uc"
            CYPRESS_MS, CYPRESS_SECURE_MS -> "evolve2_65_flex_ms"
            PALM -> "elite_flex"
        }

    /**
     * Also exhaustive with no else; PALM has its own branch but resolves to BLACK, like the large
     * group above it.
     */
    public val deviceDefaultColor: DeviceColor
        get() = when (this) {
            DEVELOPER_BOARD, DEVELOPER_BOARD_MS, EVALUATION_BOARD_UC, EVALUATION_BOARD_MS, JACK -> DeviceColor.COPPER_BLACK
            BEZOS, IVY, TOR, TITAN, EMMA, VOSTOK, ASTRA_PRO, STELLA, STELLA_REFRESH, FLORENCE_WL, SERIN, HAZEL_UC, HAZEL_MS -> DeviceColor.TITANIUM_BLACK
            BEZOS_ACTIVE -> DeviceColor.COPPER_BLUE
            BEZOS_PRO, CHARLES_STEREO_UC, CHARLES_STEREO_MS, CHARLES_MONO_UC, CHARLES_MONO_MS, POKER, LIGHTNING, LOKI_UC, LOKI_MS, COMET, ERASMUS_UC, ERASMUS_MS, WOODPECKER, WILLOW_MS, WILLOW_UC, WILLOW_MONO_MS, WILLOW_MONO_UC, WILLOW_SECURE_UC, WILLOW_SECURE_MS, FUXI_UC, FUXI_DATA, FUXI_MS, CYPRESS_UC,CYPRESS_SECURE_UC, CYPRESS_MS, CYPRESS_SECURE_MS -> DeviceColor.BLACK
            TITAN_ACTIVE, ASTRA_ACTIVE, PELICAN, PELICAN_REFRESH, FLORENCE_ACTIVE, TOUCAN -> DeviceColor.NAVY
            FLAMINGO, PEACOCK, SWAN, SAMWISE_UC, SAMWISE_MS -> DeviceColor.DARK_GREY
            CANARY -> DeviceColor.GOLD_BEIGE
            PALM -> DeviceColor.BLACK
        }

    /**
     * Decimal text of the pid, for example BEZOS gives 9342.
     */
    public fun asString(): String = this.pid.toString()

    /**
     * Lowercases the name, turns underscores into spaces and capitalises only the first character,
     * so TITAN_ACTIVE becomes Titan active; Locale.ROOT keeps the result the same whatever the
     * device language.
     */
    public fun toHumanReadableString(): String = this.toString().lowercase().replace("_", " ")
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

    public companion object {
        /**
         * Reverses toHumanReadableString by uppercasing and turning spaces into underscores, so
         * case is ignored (titan active also finds TITAN_ACTIVE); an empty or unknown name gives
         * null.
         */
        public fun fromHumanReadableString(humanReadableString: String): DeviceProductId? =
            DeviceProductId.values()
                .find { it.toString() == humanReadableString.uppercase().replace(" ", "_") }

        /**
         * Linear scan over all entries; gives null for a pid that no entry carries.
         */
        public fun fromPid(pid: Int): DeviceProductId? = values().find { it.pid == pid }
    }

    public enum class BritetixProductType(public val headsetType: String) {
        @SerializedName("earbuds") TRUE_WIRELESS_EARBUDS("earbuds"),
        @SerializedName("neckband") MAGNETIC_NECK_BANDS("neckband"),
        @SerializedName("headset") ON_HEAD_HEADSETS("headset"),
        @SerializedName("speaker") SPEAKERPHONE("speaker")
    }
}
