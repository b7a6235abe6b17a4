/*
 * Builds a fixed catalogue of pairing instructions for headset models. Each guide has a string
 * key, one DeviceProductId and a string resource for the headset name. A Supported guide also
 * holds an ordered list of pages and a string resource for the connecting message. Each page pairs
 * a product image type with lists of string resource ids for its headers and descriptions. The
 * companion object creates one instance of every Supported guide when it initialises and stores it
 * in a map keyed by that guide's ID constant, so get returns the same instance every time.
 * ComingSoon guides stay out of that map and reach callers only through getAllUnsupported, which
 * adds the test guide while a feature toggle allows it.
 */
package com.britetix.moments.pairingguide

import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * Sealed, so every guide is one of the nested classes below, and a when over Supported and
 * ComingSoon needs no else branch.
 */
sealed class PairingGuide {

    /**
     * Each guide in this hierarchy points at a different DeviceProductId, so no two guides
     * describe the same product id.
     */
    abstract val deviceProductId: DeviceProductId
    /**
     * This is an Android string resource id from R.string, not the display text itself.
     */
    abstract val headsetNameRes: Int
    /**
     * This is the key used by the companion map. Every subclass sets it to its own ID constant, so
     * guide.id and the lookup key stay equal. Matching is exact and case-sensitive: for example,
     * "Titan Active" has a space, while "BezosActive" has none.
     */
    abstract val id: String

    /**
     * Only subclasses of Supported are stored in the lookup map, so only they can come back from
     * get and getAll.
     */
    sealed class Supported : PairingGuide() {
        /**
         * Pages are stored in order. The guides here declare either one page or two, and every
         * two-page guide ends its second page's descriptions with return_to_app_ble_text.
         */
        abstract val pairingPages: List<PairingPage>
        /**
         * This is open so a guide can swap in its own text. SamwiseGuide does so, and every other
         * guide keeps this default.
         */
        open val connectingDescription = R.string.connect_establishing_connection_txt
    }

    /**
     * One step of a guide. The header and description lists hold string resource ids in order and
     * may hold more than one, as JackGuide's second page holds three descriptions. Being a data
     * class, pages with equal fields compare equal, and many guides below build field-for-field
     * equal pages.
     */
    data class PairingPage(
        val image: ProductImageType,
        val headerTextList: List<Int>,
        val descriptionList: List<Int>
    )

    /**
     * Two pages: a PAIR_START step with power_on_bezos_text_1, then a PAIR_LIGHT step.
     * BezosProGuide builds equal pages, while BezosActiveGuide differs only in its first
     * description.
     */
    class BezosGuide : Supported() {
        /**
         * Reads the companion constant, so the instance id always matches the key it is registered
         * under in guides.
         */
        override val id = ID
        override val deviceProductId = DeviceProductId.BEZOS
        override val headsetNameRes = R.string.headset_name_bezos

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_bezos_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.go_to_setting_bezos_active_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        /**
         * ID is a const in the companion object, so the registry can use it as a map key without
         * first creating a guide.
         */
        companion object {
            const val ID = "Bezos"
        }
    }

    /**
     * This guide's first description uses power_on_bezos_active_text_1. Its second page shares
     * go_to_setting_bezos_active_text with BezosGuide and BezosProGuide, so editing that resource
     * changes all three guides.
     */
    class BezosActiveGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.BEZOS_ACTIVE
        override val headsetNameRes = R.string.headset_name_bezos_active

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_bezos_active_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.go_to_setting_bezos_active_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "BezosActive"
        }
    }

    /**
     * The pages are equal to BezosGuide's, but they are built separately, so editing one list here
     * does not change the other.
     */
    class BezosProGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.BEZOS_PRO
        override val headsetNameRes = R.string.headset_name_bezos_pro

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_bezos_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.go_to_setting_bezos_active_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "BezosPro"
        }
    }

    /**
     * This is the first of seven guides with equal pages: Titan, TitanActive, Vostok, AstraActive,
     * AstraPro, Comet and Hazel. Each has a PAIR_TAKE_OUT page with power_on_titan_text_1, then a
     * PAIR_LIGHT page headed connect_hdr_go_to_bt. Editing power_on_titan_text_1 changes the text
     * in all seven.
     */
    class TitanGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.TITAN
        override val headsetNameRes = R.string.headset_name_titan

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Titan"
        }
    }

    /**
     * The pages are the same as TitanGuide's. The product id is TITAN_ACTIVE.
     */
    class TitanActiveGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.TITAN_ACTIVE
        override val headsetNameRes = R.string.headset_name_titan_active

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            // This is the only key here that contains a space. Callers must pass it exactly as
            // written, so get("TitanActive") fails to find this guide.
            const val ID = "Titan Active"
        }
    }

    /**
     * Same pages as TitanGuide, including the power_on_titan_text_1 description, even though this
     * guide is for the VOSTOK product id.
     */
    class VostokGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.VOSTOK
        override val headsetNameRes = R.string.headset_name_vostok

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Vostok"
        }
    }

    /**
     * Same two pages as TitanGuide.
     */
    class AstraActiveGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.ASTRA_ACTIVE
        override val headsetNameRes = R.string.headset_name_astra_active

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "AstraActive"
        }
    }

    /**
     * Same two pages as TitanGuide and AstraActiveGuide. The key "AstraPro" is separate from
     * "AstraActive", so both guides are registered.
     */
    class AstraProGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.ASTRA_PRO
        override val headsetNameRes = R.string.headset_name_astra_pro

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "AstraPro"
        }
    }

    /**
     * Same two pages as TitanGuide, and it reuses power_on_titan_text_1 for its first description.
     */
    class CometGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.COMET
        override val headsetNameRes = R.string.headset_name_comet

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Comet"
        }
    }

    /**
     * This is a single-page guide. Its only page uses PAIR_TAKE_OUT with the pairing-mode header
     * and pairing_take_out_no_led_txt, so there is no PAIR_LIGHT step. StellaGuide builds an equal
     * page.
     */
    class PelicanGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.PELICAN
        override val headsetNameRes = R.string.headset_name_pelican

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pairing_take_out_no_led_txt)
            )
        )
        companion object {
            const val ID = "Pelican"
        }
    }

    /**
     * Same single page as PelicanGuide. Pelican and Stella are the only guides here whose one page
     * is PAIR_TAKE_OUT.
     */
    class StellaGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.STELLA
        override val headsetNameRes = R.string.headset_name_stella

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pairing_take_out_no_led_txt)
            )
        )
        companion object {
            const val ID = "Stella"
        }
    }

    /**
     * The product id is HAZEL_MS, while the lookup key is plain "Hazel". Callers must use the key,
     * not the product id's name. Its pages are the same as TitanGuide's.
     */
    class HazelGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.HAZEL_MS
        override val headsetNameRes = R.string.headset_name_hazel

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_TAKE_OUT,
                listOf(R.string.connect_hdr_take_out_headset),
                listOf(R.string.power_on_titan_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Hazel"
        }
    }

    /**
     * The first page is PAIR_START with connect_hdr_turn_on_device and power_on_tor_text_1, and
     * neither resource is used by another guide. The second page matches the Titan group's.
     */
    class TorGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.TOR
        override val headsetNameRes = R.string.headset_name_tor

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_on_device),
                listOf(R.string.power_on_tor_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Tor"
        }
    }

    /**
     * Both pages use connect_hdr_go_to_bt as the header. Loki, Charles and CharlesMono build equal
     * pages, so power_on_emma_text_1 serves all four.
     */
    class EmmaGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.EMMA
        override val headsetNameRes = R.string.headset_name_emma

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(R.string.power_on_emma_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Emma"
        }
    }

    /**
     * Same pages as EmmaGuide. The product id is LOKI_MS, while the key is "Loki".
     */
    class LokiGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.LOKI_MS
        override val headsetNameRes = R.string.headset_name_loki

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(R.string.power_on_emma_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Loki"
        }
    }

    /**
     * Same pages as EmmaGuide. It maps to CHARLES_STEREO_UC, and CharlesMonoGuide covers
     * CHARLES_MONO_UC under a separate key.
     */
    class CharlesGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.CHARLES_STEREO_UC
        override val headsetNameRes = R.string.headset_name_charles

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(R.string.power_on_emma_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Charles"
        }
    }

    /**
     * Same pages as CharlesGuide. Only the product id, name resource and key tell the two apart.
     */
    class CharlesMonoGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.CHARLES_MONO_UC
        override val headsetNameRes = R.string.headset_name_charles_mono

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(R.string.power_on_emma_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "CharlesMono"
        }
    }

    /**
     * This guide is like EmmaGuide except that the first page's header is
     * connect_hdr_put_in_pairing. Erasmus is the only guide that pairs that header with
     * power_on_emma_text_1.
     */
    class ErasmusGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.ERASMUS_MS
        override val headsetNameRes = R.string.headset_name_erasmus

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.power_on_emma_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Erasmus"
        }
    }

    /**
     * This is the first of four guides with equal pages: Willow, WillowMono, Cypress and Palm.
     * Each starts with PAIR_START, the pairing-mode header and
     * pair_start_turn_off_then_press_hold_txt, then has the shared PAIR_LIGHT page.
     */
    class WillowGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.WILLOW_MS
        override val headsetNameRes = R.string.headset_name_willow

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pair_start_turn_off_then_press_hold_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Willow"
        }
    }

    /**
     * Same pages as WillowGuide. The product id is WILLOW_MONO_MS, and the key is "WillowMono".
     */
    class WillowMonoGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.WILLOW_MONO_MS
        override val headsetNameRes = R.string.headset_name_willow_mono

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pair_start_turn_off_then_press_hold_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "WillowMono"
        }
    }

    /**
     * Same pages as WillowGuide, and it maps to CYPRESS_MS.
     */
    class CypressGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.CYPRESS_MS
        override val headsetNameRes = R.string.headset_name_cypress

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pair_start_turn_off_then_press_hold_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Cypress"
        }
    }

    /**
     * Same pages as WillowGuide. Unlike the other three in that group, its product id is PALM,
     * with no suffix.
     */
    class PalmGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.PALM
        override val headsetNameRes = R.string.headset_name_palm

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.pair_start_turn_off_then_press_hold_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Palm"
        }
    }

    /**
     * Both pages use PAIR_LIGHT. The first description is connect_press_hold_l_r_led_right_txt,
     * which only this guide uses. The six guides that follow use connect_press_hold_l_r_txt
     * instead.
     */
    class FlamingoGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.FLAMINGO
        override val headsetNameRes = R.string.headset_name_flamingo

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_led_right_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Flamingo"
        }
    }

    /**
     * This is the first of six guides with equal pages: Peacock, Toucan, Woodpecker, Canary, Serin
     * and Swan. Each has two PAIR_LIGHT pages, starting with connect_press_hold_l_r_txt.
     */
    class PeacockGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.PEACOCK
        override val headsetNameRes = R.string.headset_name_peacock

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Peacock"
        }
    }

    /**
     * Same pages as PeacockGuide.
     */
    class ToucanGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.TOUCAN
        override val headsetNameRes = R.string.headset_name_toucan

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Toucan"
        }
    }

    /**
     * Same pages as PeacockGuide.
     */
    class WoodpeckerGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.WOODPECKER
        override val headsetNameRes = R.string.headset_name_woodpecker

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Woodpecker"
        }
    }

    /**
     * Same pages as PeacockGuide.
     */
    class CanaryGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.CANARY
        override val headsetNameRes = R.string.headset_name_canary

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Canary"
        }
    }

    /**
     * Same pages as PeacockGuide.
     */
    class SerinGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.SERIN
        override val headsetNameRes = R.string.headset_name_serin

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Serin"
        }
    }

    /**
     * Same pages as PeacockGuide. It is the last of the six in this group.
     */
    class SwanGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.SWAN
        override val headsetNameRes = R.string.headset_name_swan

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(R.string.connect_press_hold_l_r_txt)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_go_to_bt),
                listOf(
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Swan"
        }
    }

    /**
     * The second page has three descriptions: go_to_setting_jack_text, then
     * pairing_guide_join_earbuds_warning, then return_to_app_ble_text. This is the only guide that
     * uses the earbuds warning.
     */
    class JackGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.JACK
        override val headsetNameRes = R.string.headset_name_jack

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_jack_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.go_to_setting_jack_text,
                    R.string.pairing_guide_join_earbuds_warning,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Jack"
        }
    }

    /**
     * This is the first of three guides with equal pages: Ivy, Lightning and Poker. The second
     * page puts pairing_mode_ivy_text before the shared settings and return texts, for three
     * descriptions in all.
     */
    class IvyGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.IVY
        override val headsetNameRes = R.string.headset_name_ivy

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_ivy_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.pairing_mode_ivy_text,
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Ivy"
        }
    }

    /**
     * Same pages as IvyGuide, including the power_on_ivy_text_1 and pairing_mode_ivy_text
     * resources.
     */
    class LightningGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.LIGHTNING
        override val headsetNameRes = R.string.headset_name_lightning

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_ivy_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.pairing_mode_ivy_text,
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Lightning"
        }
    }

    /**
     * Same pages as IvyGuide and LightningGuide.
     */
    class PokerGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.POKER
        override val headsetNameRes = R.string.headset_name_poker

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.connect_hdr_turn_off_device),
                listOf(R.string.power_on_ivy_text_1)
            ),
            PairingPage(
                ProductImageType.PAIR_LIGHT,
                listOf(R.string.connect_hdr_put_in_pairing),
                listOf(
                    R.string.pairing_mode_ivy_text,
                    R.string.go_to_setting_text,
                    R.string.return_to_app_ble_text
                )
            )
        )
        companion object {
            const val ID = "Poker"
        }
    }

    /**
     * This is a single-page guide with a PAIR_START image and a header and description that no
     * other guide uses. Its product id is SAMWISE_MS, while its key is "Samwise".
     */
    class SamwiseGuide : Supported() {
        override val id = ID
        override val deviceProductId = DeviceProductId.SAMWISE_MS
        override val headsetNameRes = R.string.headset_name_samwise_ms

        override val pairingPages = listOf(
            PairingPage(
                ProductImageType.PAIR_START,
                listOf(R.string.pair_how_to_pair_hdr),
                listOf(R.string.pair_speak_how_to_pair_txt)
            )
        )

        /**
         * This is the only override of the connecting text. Every other Supported guide keeps
         * R.string.connect_establishing_connection_txt from the base class.
         */
        override val connectingDescription = R.string.pair_speak_connect_establishing_connection_txt
        companion object {
            const val ID = "Samwise"
        }
    }

    /**
     * These guides have no pairingPages or connectingDescription, only the id, product and name
     * members that every PairingGuide has. They are not stored in guides.
     */
    sealed class ComingSoon : PairingGuide() {
        /**
         * TestGuide points at DEVELOPER_BOARD and uses headset_name_talk for its name. Its key,
         * "TestGuide", is not in guides, so get cannot return it.
         */
        class TestGuide : ComingSoon() {
            override val id = ID
            override val deviceProductId = DeviceProductId.DEVELOPER_BOARD
            override val headsetNameRes = R.string.headset_name_talk
            companion object {
                const val ID = "TestGuide"
            }
        }
    }

    /**
     * This registry is shared by every caller. Its map and list live in the companion object, so
     * they are created once and reused by every call below.
     */
    companion object {
        /**
         * This map is built once when the companion initialises, with one instance per guide keyed
         * by that guide's own ID. Keys must stay unique: mapOf keeps the last value for a repeated
         * key, so a duplicate ID would silently drop the earlier guide. Every Supported subclass
         * above has exactly one entry here. A new guide needs an entry too, or neither get nor
         * getAll will see it.
         */
        private val guides = mapOf(
            BezosGuide.ID to BezosGuide(),
            JackGuide.ID to JackGuide(),
            IvyGuide.ID to IvyGuide(),
            BezosActiveGuide.ID to BezosActiveGuide(),
            BezosProGuide.ID to BezosProGuide(),
            LightningGuide.ID to LightningGuide(),
            PokerGuide.ID to PokerGuide(),
            TorGuide.ID to TorGuide(),
            TitanGuide.ID to TitanGuide(),
            TitanActiveGuide.ID to TitanActiveGuide(),
            EmmaGuide.ID to EmmaGuide(),
            LokiGuide.ID to LokiGuide(),
            CharlesGuide.ID to CharlesGuide(),
            CharlesMonoGuide.ID to CharlesMonoGuide(),
            VostokGuide.ID to VostokGuide(),
            FlamingoGuide.ID to FlamingoGuide(),
            PeacockGuide.ID to PeacockGuide(),
            AstraActiveGuide.ID to AstraActiveGuide(),
            CometGuide.ID to CometGuide(),
            AstraProGuide.ID to AstraProGuide(),
            ErasmusGuide.ID to ErasmusGuide(),
            ToucanGuide.ID to ToucanGuide(),
            WoodpeckerGuide.ID to WoodpeckerGuide(),
            CanaryGuide.ID to CanaryGuide(),
            HazelGuide.ID to HazelGuide(),
            WillowGuide.ID to WillowGuide(),
            WillowMonoGuide.ID to WillowMonoGuide(),
            SamwiseGuide.ID to SamwiseGuide(),
            SerinGuide.ID to SerinGuide(),
            SwanGuide.ID to SwanGuide(),
            PelicanGuide.ID to PelicanGuide(),
            StellaGuide.ID to StellaGuide(),
            CypressGuide.ID to CypressGuide(),
            PalmGuide.ID to PalmGuide()
        )

        /**
         * This list starts empty and only addFakeDevice adds to it, so it holds either nothing or
         * a single TestGuide.
         */
        private val unsupported = mutableListOf<PairingGuide>()

        /**
         * mapOf keeps insertion order, so guides come back in the order the map lists them, which
         * is not the order they are declared above. For example, Jack is second here but declared
         * thirtieth. Each call returns the same shared instances, and no ComingSoon guide is ever
         * included.
         */
        fun getAll(): List<PairingGuide> = guides.values.toList()
        /**
         * Every call returns the same list object. It may gain the TestGuide on any call made
         * while the list is still empty.
         */
        fun getAllUnsupported(): List<PairingGuide> {
            // This runs before the return, so the toggle is checked on this call rather than only
            // once at startup.
            addFakeDevice()
            return unsupported
        }

        // Adds a placeholder "coming soon" device once, when the feature toggle is on
        private fun addFakeDevice() {
            // The isEmpty check is what limits this to once, because nothing else adds to the
            // list. If the toggle is off on one call and on at a later call, that later call adds
            // the guide. Once added, it stays even if the toggle turns off. Because &&
            // short-circuits, the toggle is only read while the list is empty.
            if (unsupported.isEmpty() && FeatureToggles.UiFeatures.fakeComingSoonDevice()) {
                // A new TestGuide is created here rather than taken from the guides map, so this
                // list holds the only instance.
                unsupported.add(ComingSoon.TestGuide())
            }
        }

        /**
         * Looks up a guide by its exact key. The !! turns a missing key into a
         * NullPointerException, so callers must pass a key registered in guides. For example,
         * get("TitanActive") throws, get("Titan Active") returns the shared TitanActiveGuide, and
         * get(ComingSoon.TestGuide.ID) throws.
         */
        fun get(guideId: String): Supported = guides[guideId]!!
    }
}
