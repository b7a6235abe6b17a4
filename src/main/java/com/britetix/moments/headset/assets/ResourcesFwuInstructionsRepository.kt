/*
 * Maps a headset product id to a fixed set of Android string resource ids that a firmware or
 * language update flow shows as instructions. The constructor runs a when chain over
 * DeviceProductId pids once, stores the matching singleton from the sealed HeadsetFwuInstructions
 * hierarchy in fwuInstructions, and throws for any pid it does not list. The repository's
 * overrides then forward each stage text request to that stored object, so every answer from one
 * instance comes from the same instruction family. A Stage1 object describes an optional first
 * stage with a header and up to three description slots, and LongLastingFwu adds a third stage-2
 * post text for the families that implement it.
 */
package com.britetix.moments.headset.assets

import com.britetix.moments.R
import com.britetix.moments.headset.assets.ResourcesFwuInstructionsRepository.HeadsetFwuInstructions.*
import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * The pid is read only by the fwuInstructions initializer, so construction either picks an
 * instruction set or fails with an Exception, and no repository without a selection can exist.
 * Callers that may receive an unlisted pid have to catch that exception where they construct the
 * repository, because none of the accessors can fail afterwards.
 */
class ResourcesFwuInstructionsRepository(pid: Int) : FwuInstructionsRepository {

    /**
     * Branches are tested top to bottom and the first equal pid wins, so if two DeviceProductId
     * entries ever shared a pid, the earlier line would decide. Many pids share one object: for
     * example, a pid equal to DeviceProductId.PELICAN.pid is compared against every earlier
     * branch, misses them, and matches the PELICAN branch, yielding AstraInstructions, the same
     * object that ASTRA_PRO, ASTRA_ACTIVE, STELLA and COMET select. The names resolve unqualified
     * through the star import of the nested classes, and an unlisted pid such as 1234 reaches the
     * else branch and throws "Could not get firmware update instructions for pid 1234. Unknown
     * device."
     */
    val fwuInstructions: HeadsetFwuInstructions = when {
        // Both developer board pids reuse the Bezos set and both evaluation board pids reuse the
        // Bezos Active set; those two objects return the same text ids, so the choice between them
        // only changes which object type is stored.
        pid == DeviceProductId.DEVELOPER_BOARD.pid -> BezosInstructions
        pid == DeviceProductId.DEVELOPER_BOARD_MS.pid -> BezosInstructions
        pid == DeviceProductId.EVALUATION_BOARD_UC.pid -> BezosActiveInstructions
        pid == DeviceProductId.EVALUATION_BOARD_MS.pid -> BezosActiveInstructions
        // BEZOS shares BezosInstructions with the developer boards, while BEZOS_PRO is the only
        // pid that selects BezosProInstructions.
        pid == DeviceProductId.BEZOS.pid -> BezosInstructions
        pid == DeviceProductId.BEZOS_ACTIVE.pid -> BezosActiveInstructions
        pid == DeviceProductId.BEZOS_PRO.pid -> BezosProInstructions
        // Jack, Ivy, Poker, Tor and Lightning each get their own object, and none of these objects
        // has a Stage1.
        pid == DeviceProductId.JACK.pid -> JackInstructions
        pid == DeviceProductId.IVY.pid -> IvyInstructions
        pid == DeviceProductId.POKER.pid -> PokerInstructions
        pid == DeviceProductId.TOR.pid -> TorInstructions
        pid == DeviceProductId.LIGHTNING.pid -> LightningInstructions
        // The stereo UC and MS pids share one Charles object and the mono pids another, whereas
        // Loki, Erasmus, Hazel, Samwise, Willow and Cypress get separate UC and MS objects; those
        // pairs return identical ids, so editing one object of a pair changes only that variant's
        // text.
        pid == DeviceProductId.CHARLES_STEREO_UC.pid -> CharlesInstructions
        pid == DeviceProductId.CHARLES_STEREO_MS.pid -> CharlesInstructions
        pid == DeviceProductId.CHARLES_MONO_UC.pid -> CharlesMonoInstructions
        pid == DeviceProductId.CHARLES_MONO_MS.pid -> CharlesMonoInstructions
        pid == DeviceProductId.TITAN.pid -> TitanInstructions
        pid == DeviceProductId.TITAN_ACTIVE.pid -> TitanActiveInstructions
        pid == DeviceProductId.EMMA.pid -> EmmaInstructions
        pid == DeviceProductId.LOKI_UC.pid -> LokiUcInstructions
        pid == DeviceProductId.LOKI_MS.pid -> LokiMsInstructions
        pid == DeviceProductId.VOSTOK.pid -> VostokInstructions
        pid == DeviceProductId.ASTRA_PRO.pid -> AstraInstructions
        pid == DeviceProductId.ASTRA_ACTIVE.pid -> AstraInstructions
        pid == DeviceProductId.PELICAN.pid -> AstraInstructions
        pid == DeviceProductId.STELLA.pid -> AstraInstructions
        pid == DeviceProductId.COMET.pid -> AstraInstructions
        pid == DeviceProductId.ERASMUS_UC.pid -> ErasmusUcInstructions
        pid == DeviceProductId.ERASMUS_MS.pid -> ErasmusMSInstructions
        pid == DeviceProductId.FLAMINGO.pid -> FlamingoInstructions
        pid == DeviceProductId.PEACOCK.pid -> PeacockInstructions
        pid == DeviceProductId.SWAN.pid -> SwanInstructions
        pid == DeviceProductId.TOUCAN.pid -> ToucanInstructions
        // WOODPECKER has no object of its own and reuses ToucanInstructions.
        pid == DeviceProductId.WOODPECKER.pid -> ToucanInstructions
        pid == DeviceProductId.CANARY.pid -> CanaryInstructions
        pid == DeviceProductId.SERIN.pid -> SerinInstructions
        pid == DeviceProductId.HAZEL_UC.pid -> HazelUCInstructions
        pid == DeviceProductId.HAZEL_MS.pid -> HazelMSInstructions
        pid == DeviceProductId.SAMWISE_UC.pid -> SamwiseUcInstructions
        pid == DeviceProductId.SAMWISE_MS.pid -> SamwiseMSInstructions
        pid == DeviceProductId.WILLOW_MS.pid -> WillowMSInstructions
        pid == DeviceProductId.WILLOW_UC.pid -> WillowUCInstructions
        pid == DeviceProductId.WILLOW_MONO_MS.pid -> WillowMonoMSInstructions
        pid == DeviceProductId.WILLOW_MONO_UC.pid -> WillowMonoUCInstructions
        // The secure Willow pids fall back to the plain Willow MS and UC objects, while the secure
        // Cypress pids below get their own objects.
        pid == DeviceProductId.WILLOW_SECURE_MS.pid -> WillowMSInstructions
        pid == DeviceProductId.WILLOW_SECURE_UC.pid -> WillowUCInstructions
        pid == DeviceProductId.CYPRESS_UC.pid -> CypressUCInstructions
        pid == DeviceProductId.CYPRESS_MS.pid -> CypressMSInstructions
        pid == DeviceProductId.CYPRESS_SECURE_UC.pid -> CypressSecureUCInstructions
        pid == DeviceProductId.CYPRESS_SECURE_MS.pid -> CypressSecureMSInstructions
        // PALM is the last accepted pid; anything after it goes to the else branch that throws.
        pid == DeviceProductId.PALM.pid -> PalmInstructions
        else -> throw Exception("Could not get firmware update instructions for pid $pid. Unknown device.")
    }

    /**
     * A custom getter with no backing field, so each read calls stage1() on the selected object
     * again. For the Bezos, Titan, Vostok, Astra and Hazel families that call constructs a new
     * Stage1 instance, so two reads give equal content but different objects; for every other
     * family it returns null.
     */
    override val stage1: Stage1?
        get() = fwuInstructions.stage1()

    /**
     * The returned Int is a string resource id, not text, so the caller still resolves it against
     * the app resources. Families with a Stage1 return device_update_pretext_stage2, Canary and
     * Serin return device_update_pretext_stage2_ivy, and every other family returns either
     * fwu_during_update_neckband_magnet or device_update_keep_bt_range.
     */
    override fun stage2deviceUpdatePretext(): Int {
        return fwuInstructions.stage2deviceUpdatePretext()
    }

    /**
     * Families with a Stage1 return device_update_posttext_stage2_second, Canary and Serin its
     * _ivy variant, and all others fwu_when_finished_hs_reconnects. The LongLastingFwu third post
     * text is not forwarded by the repository; a caller needs fwuInstructions and a type check to
     * reach it.
     */
    override fun stage2deviceUpdatePostText(): Int {
        return fwuInstructions.stage2deviceUpdatePostText()
    }

    /**
     * Only the Stage1 families return language_update_pretext_stage2; Jack returns its own _jack
     * variant and every other family the _ivy variant.
     */
    override fun stage2languageUpdatePretext(): Int {
        return fwuInstructions.stage2languageUpdatePretext()
    }

    /**
     * Same split as the language pretext: language_update_posttext_stage2_second for the Stage1
     * families, the _jack variant for Jack and the _ivy variant for the rest.
     */
    override fun stage2languageUpdatePostText(): Int {
        return fwuInstructions.stage2languageUpdatePostText()
    }

    /**
     * Sealed, so its subclasses are limited to its own module and package; each family is a
     * stateless object whose abstract members fix the texts it must supply, while the two open
     * members give defaults. Only the members mirrored by the repository overrides reach callers
     * through the repository's methods; hasAudioDisturbances, the download instruction texts and
     * the LongLastingFwu texts are reachable only through the public fwuInstructions property.
     */
    sealed class HeadsetFwuInstructions {

        /**
         * Null means the family has no first stage; a non-null value groups the header and
         * description slots for that stage.
         */
        abstract fun stage1(): Stage1?
        abstract fun stage2deviceUpdatePretext(): Int
        abstract fun stage2deviceUpdatePostText(): Int
        abstract fun stage2languageUpdatePretext(): Int
        abstract fun stage2languageUpdatePostText(): Int
        /**
         * Every object defined in this hierarchy returns true, so a caller that branches on this
         * value always takes the true path with these families.
         */
        abstract fun hasAudioDisturbances(): Boolean

        /**
         * Default device download instruction, kept by every family here except JackInstructions,
         * the only object that overrides it.
         */
        open fun firmwareUpdateInstructionText(): Int {
            return R.string.device_update_download_instruction
        }

        /**
         * Default language download instruction; as with the device text, only JackInstructions
         * replaces it.
         */
        open fun languageUpdateInstructionText(): Int {
            return R.string.language_update_download_instruction
        }

        /**
         * Implemented by Titan, Titan Active, Vostok, Astra and both Hazel objects. In all six,
         * the language third text returns device_update_posttext_stage2_third, the same id as the
         * device third text.
         */
        interface LongLastingFwu {
            fun stage2deviceUpdatePostTextThird(): Int
            fun stage2languageUpdatePostTextThird(): Int
        }

        /**
         * Default first stage for the families built on it: device pretext and first post text,
         * the how-to-start header, and three language descriptions. Bezos, Bezos Active, Bezos
         * Pro, Titan, Titan Active and Vostok use these defaults unchanged, while the Astra and
         * Hazel subclasses override all six members.
         */
        abstract class TrueWirelessStage1() : Stage1() {
            /**
             * These overrides put non-null ids into slots that Stage1 declares nullable, so
             * families using the defaults fill every slot: two device descriptions and three
             * language descriptions.
             */
            override fun deviceUpdateDescription2(): Int? = R.string.device_update_posttext_stage1_first
            override fun languageUpdateDescription2(): Int? = R.string.language_update_posttext_stage1_first
            override fun languageUpdateDescription3(): Int? = R.string.language_update_posttext_stage1_second

            override fun deviceUpdateDescription1(): Int {
                return R.string.device_update_pretext_stage1
            }

            /**
             * Stage1 has a single header for both update kinds, so this language_hdr id is also
             * returned for device updates.
             */
            override fun header(): Int {
                return R.string.language_hdr_how_to_start_update
            }

            override fun languageUpdateDescription1(): Int {
                return R.string.language_update_pretext_stage1
            }
        }

        /**
         * Describes the first stage as resource ids: a required header and a required first
         * description for each update kind, plus optional further descriptions, where null marks
         * an empty slot. Device updates have two description slots and language updates three.
         */
        abstract class Stage1 {
            abstract fun deviceUpdateDescription1(): Int
            abstract fun deviceUpdateDescription2(): Int?
            abstract fun header(): Int
            abstract fun languageUpdateDescription1(): Int
            abstract fun languageUpdateDescription2(): Int?
            abstract fun languageUpdateDescription3(): Int?
        }

        /**
         * stage1() returns a new BezosInstructionsStage1 on each call, carrying only the
         * TrueWirelessStage1 defaults.
         */
        object BezosInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1 = BezosInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second

            /**
             * Empty subclass, so every text comes from TrueWirelessStage1 and Bezos, Bezos Active
             * and Bezos Pro produce identical Stage1 content.
             */
            class BezosInstructionsStage1 : TrueWirelessStage1()
        }

        object BezosActiveInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1 = BezosActiveInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second

            class BezosActiveInstructionsStage1 : TrueWirelessStage1()
        }

        object BezosProInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1 = BezosProInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second

            class BezosProInstructionsStage1 : TrueWirelessStage1()
        }

        /**
         * The only family that overrides both download instruction texts. It has no Stage1 and
         * uses its own _jack language strings, while its device stage 2 texts match Ivy's.
         */
        object JackInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            /**
             * Replaces device_update_download_instruction for this family only;
             * languageUpdateInstructionText below does the same for language updates.
             */
            override fun firmwareUpdateInstructionText(): Int {
                return R.string.device_update_download_instruction_jack
            }
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_jack
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_jack
            override fun languageUpdateInstructionText(): Int {
                return R.string.language_update_download_instruction_jack
            }
        }

        /**
         * No first stage. The device texts are the neckband-magnet pretext and the reconnect post
         * text, and the language texts use the _ivy ids, a combination that Lightning, Poker,
         * Peacock, Swan, Toucan and Flamingo repeat exactly.
         */
        object IvyInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object LightningInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true
            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Same ids as Ivy; declaring the language members before the device ones changes nothing,
         * since each is an independent override.
         */
        object PokerInstructions :
            HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects
        }

        /**
         * No first stage. The device pretext is device_update_keep_bt_range, the post text is the
         * reconnect id and the language texts are the _ivy ids; CharlesMono, Tor, Emma, both Loki,
         * both Erasmus, all Willow, all Cypress and both Samwise objects, and Palm, return exactly
         * the same ids.
         */
        object CharlesInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object CharlesMonoInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Implements LongLastingFwu, so its stage 2 has a third post text on top of the
         * TrueWirelessStage1 defaults used by its Stage1.
         */
        object TitanInstructions :
            HeadsetFwuInstructions(),
            LongLastingFwu {

            override fun stage1(): Stage1 = TitanInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second
            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second
            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            class TitanInstructionsStage1 : TrueWirelessStage1()
        }

        object TitanActiveInstructions :
            HeadsetFwuInstructions(),
            LongLastingFwu {

            /**
             * This TitanInstructionsStage1 resolves to the class nested in
             * TitanActiveInstructions, not the one in TitanInstructions. Both are empty
             * TrueWirelessStage1 subclasses with identical content, but they are distinct types,
             * so a type check against one does not match the other.
             */
            override fun stage1(): Stage1 = TitanInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second
            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second
            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            class TitanInstructionsStage1 : TrueWirelessStage1()
        }

        object TorInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object EmmaInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object LokiMsInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object LokiUcInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Same ids as Titan, including the LongLastingFwu third texts, with its own empty Stage1
         * subclass.
         */
        object VostokInstructions : HeadsetFwuInstructions(), LongLastingFwu {
            override fun stage1(): Stage1 = VostokInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2

            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second

            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            class VostokInstructionsStage1 : TrueWirelessStage1()
        }

        /**
         * Selected by five pids: ASTRA_PRO, ASTRA_ACTIVE, PELICAN, STELLA and COMET. Its stage 2
         * ids match Titan's, but its Stage1 replaces the defaults.
         */
        object AstraInstructions : HeadsetFwuInstructions(), LongLastingFwu {
            override fun stage1(): Stage1 = AstraInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2

            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second

            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            /**
             * Overrides every Stage1 member, so none of the TrueWirelessStage1 defaults remain.
             * Both update kinds get the header fwu_start_fwu_hdr and the single description
             * fwu_pretext_put_earbuds_in_case, with every optional slot null. A caller collecting
             * the non-null descriptions gets one item per update kind, against two for device and
             * three for language under the defaults.
             */
            class AstraInstructionsStage1 : TrueWirelessStage1() {
                override fun deviceUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                /**
                 * Returning null here clears the inherited device_update_posttext_stage1_first.
                 */
                override fun deviceUpdateDescription2(): Int? {
                    return null
                }

                override fun header(): Int {
                    return R.string.fwu_start_fwu_hdr
                }

                override fun languageUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                override fun languageUpdateDescription2(): Int? {
                    return null
                }

                override fun languageUpdateDescription3(): Int? {
                    return null
                }
            }
        }

        /**
         * Peacock, Swan, Toucan and Flamingo all use the Ivy combination of ids with no first
         * stage.
         */
        object PeacockInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object SwanInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object ToucanInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Canary and Serin are the only families whose device stage 2 texts use the _ivy ids
         * rather than the neckband-magnet or keep-bt-range pretexts.
         */
        object CanaryInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2_ivy
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second_ivy

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object SerinInstructions : HeadsetFwuInstructions() {
            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2_ivy
            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second_ivy

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Erasmus UC and MS are separate objects with identical ids, so each pid's text can be
         * changed by editing only its own object.
         */
        object ErasmusUcInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object ErasmusMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * This object also serves WILLOW_SECURE_MS, so a change here affects both pids;
         * WillowUCInstructions is shared with WILLOW_SECURE_UC in the same way.
         */
        object WillowMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object WillowUCInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object WillowMonoMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object WillowMonoUCInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object CypressUCInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object CypressMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Unlike the secure Willow pids, the secure Cypress pids have their own objects, with ids
         * identical to those of the plain Cypress objects.
         */
        object CypressSecureUCInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object CypressSecureMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Uses the keep-bt-range combination; PALM is the last pid the when chain accepts before
         * its exception branch.
         */
        object PalmInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects
            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        object FlamingoInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.fwu_during_update_neckband_magnet
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Hazel UC and MS each declare their own HazelInstructionsStage1 with the same overrides
         * as AstraInstructionsStage1, so the three Stage1 classes are distinct types that return
         * identical ids.
         */
        object HazelUCInstructions : HeadsetFwuInstructions(), LongLastingFwu {

            override fun stage1(): Stage1 = HazelInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2

            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second
            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            /**
             * One description per update kind, the header fwu_start_fwu_hdr, and null in every
             * optional slot, as in the Astra first stage.
             */
            class HazelInstructionsStage1 : TrueWirelessStage1() {
                override fun deviceUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                override fun deviceUpdateDescription2(): Int? {
                    return null
                }

                override fun header(): Int {
                    return R.string.fwu_start_fwu_hdr
                }

                override fun languageUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                override fun languageUpdateDescription2(): Int? {
                    return null
                }

                override fun languageUpdateDescription3(): Int? {
                    return null
                }
            }
        }

        /**
         * Identical to HazelUCInstructions, including the LongLastingFwu texts; stage1() here
         * builds HazelMSInstructions.HazelInstructionsStage1.
         */
        object HazelMSInstructions : HeadsetFwuInstructions(), LongLastingFwu {

            override fun stage1(): Stage1 = HazelInstructionsStage1()
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_pretext_stage2

            override fun stage2deviceUpdatePostText() = R.string.device_update_posttext_stage2_second

            override fun stage2deviceUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second
            override fun stage2languageUpdatePostTextThird() = R.string.device_update_posttext_stage2_third

            class HazelInstructionsStage1 : TrueWirelessStage1() {
                override fun deviceUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                override fun deviceUpdateDescription2(): Int? {
                    return null
                }

                override fun header(): Int {
                    return R.string.fwu_start_fwu_hdr
                }

                override fun languageUpdateDescription1(): Int {
                    return R.string.fwu_pretext_put_earbuds_in_case
                }

                override fun languageUpdateDescription2(): Int? {
                    return null
                }

                override fun languageUpdateDescription3(): Int? {
                    return null
                }
            }
        }

        /**
         * Samwise UC and MS follow the keep-bt-range combination with no first stage, like
         * Charles.
         */
        object SamwiseUcInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }

        /**
         * Last family in the hierarchy. An object is only ever used if a branch in the
         * fwuInstructions chain names it, so a new family needs both an object here and a pid
         * branch.
         */
        object SamwiseMSInstructions : HeadsetFwuInstructions() {

            override fun stage1(): Stage1? = null
            override fun hasAudioDisturbances() = true

            override fun stage2deviceUpdatePretext() = R.string.device_update_keep_bt_range
            override fun stage2deviceUpdatePostText() = R.string.fwu_when_finished_hs_reconnects

            override fun stage2languageUpdatePretext() = R.string.language_update_pretext_stage2_ivy
            override fun stage2languageUpdatePostText() = R.string.language_update_posttext_stage2_second_ivy
        }
    }
}
