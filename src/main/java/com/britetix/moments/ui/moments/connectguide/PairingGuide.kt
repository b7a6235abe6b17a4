/*
 * Describes, per headset model, the pictures, titles and text resources for the power-on and
 * go-to-settings steps of a pairing guide, and keeps a registry of them. The companion builds
 * every Supported guide once and keeps only those that the headset data marks as supported. It
 * serves them by id through get, or as a list through all. ComingSoon guides carry only an icon
 * and a name, and are listed separately through allUnsupported, which may add a test entry behind
 * a feature toggle.
 */
package com.britetix.moments.ui.moments.connectguide

import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetDataContainer

sealed class PairingGuide {
    companion object {
        /**
         * Built once, when the companion is first used: every instance is created, then
         * supported() drops those whose devicePid is unknown or unsupported. The map may therefore
         * hold fewer than the eight guides listed, and mapOf and filter keep this order for all.
         */
        private val guides: Map<String, Supported> = mapOf(
            BezosGuide.ID to BezosGuide(),
            JackGuide.ID to JackGuide(),
            IvyGuide.ID to IvyGuide(),
            BezosActiveGuide.ID to BezosActiveGuide(),
            BezosProGuide.ID to BezosProGuide(),
            LightningGuide.ID to LightningGuide(),
            PokerGuide.ID to PokerGuide(),
            TorGuide.ID to TorGuide()
        ).supported()

        /**
         * Starts empty and only grows through addFakeDevice; nothing here removes entries.
         */
        private var unsupported: MutableList<PairingGuide> = mutableListOf()

        /**
         * Copies the filtered map's values on each read, so callers cannot change the registry
         * through it.
         */
        val all: List<PairingGuide>
            get() = guides.values.toList()

        /**
         * Returns the mutable backing list itself after addFakeDevice runs, so repeated reads see
         * the same instance.
         */
        val allUnsupported: List<PairingGuide>
            get() {
                addFakeDevice()
                return unsupported
            }

        /**
         * Add a test device for manual testing. Make instance of your test device and enable by flipping the flag
         */
        private fun addFakeDevice() {
            /**
             * add your test coming soon here
             */
            if (unsupported.isEmpty() && FeatureToggles.UiFeatures.fakeComingSoonDevice()) {
                // The isEmpty check limits this to one test entry however often allUnsupported is
                // read; once added, it stays even if the toggle is later turned off.
                unsupported.add(ComingSoon.TestGuide())
            }
        }

        /**
         * Throws NullPointerException for an unknown id, for a guide that supported() filtered
         * out, and for TestGuide.ID, which is never in this map.
         */
        fun get(guideId: String): Supported {
            return guides[guideId]!!
        }
    }

    /**
     * Key in the guides map; each subclass returns its companion ID constant.
     */
    abstract val id: String
    abstract val guideIconRes: Int
    abstract val headsetNameRes: Int

    sealed class Supported : PairingGuide() {
        /**
         * Passed to HeadsetDataContainer.getByPid in supported(); it decides whether the guide
         * reaches the registry at all.
         */
        abstract val devicePid: Int
        abstract val powerOnImageRes: Int
        abstract val goToSettingsImageRes: Int

        abstract val powerOnTextRes1: Int
        /**
         * Null means there is no second power-on line; PowerOnGuideViewModel formats a non-null
         * one with the headset name.
         */
        abstract val powerOnTextRes2: Int?
        abstract val goToSettingsTextRes1: Int
        abstract val goToSettingsTextRes2: Int?

        open val powerOnTitle: Int = R.string.connect_hdr_turn_off_device
        /**
         * Together with powerOnTitle, this default applies to every guide here except TorGuide,
         * which overrides both.
         */
        open val goToSettingsTitle: Int = R.string.connect_hdr_put_in_pairing

        class BezosGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_elite_65_t
            override val headsetNameRes get() = R.string.headset_name_bezos
            override val powerOnImageRes get() = R.drawable.product_pairing_1_elite_65_t
            override val goToSettingsImageRes get() = R.drawable.product_pairing_2_elite_65_t

            override val powerOnTextRes1 get() = R.string.power_on_bezos_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.go_to_setting_bezos_active_text
            override val goToSettingsTextRes2: Int? = null
            override val id: String get() = ID

            /**
             * A stored value set at construction, so it is ready when supported() reads it while
             * guides is built.
             */
            override val devicePid = DeviceProductId.BEZOS.pid

            companion object {
                const val ID = "Bezos"
            }
        }

        class IvyGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_ivy
            override val headsetNameRes get() = R.string.headset_name_ivy

            override val powerOnImageRes get() = R.drawable.product_pairing1_ivy
            override val goToSettingsImageRes get() = R.drawable.product_pairing2_ivy

            override val powerOnTextRes1 get() = R.string.power_on_ivy_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.pairing_mode_ivy_text
            override val goToSettingsTextRes2 get() = R.string.go_to_setting_text

            override val id: String get() = ID

            override val devicePid = DeviceProductId.IVY.pid

            companion object {
                const val ID = "Ivy"
            }
        }

        class JackGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_jack
            override val headsetNameRes get() = R.string.headset_name_jack
            override val powerOnImageRes get() = R.drawable.product_pairing1_jack
            override val goToSettingsImageRes get() = R.drawable.product_pairing2_jack

            override val powerOnTextRes1 get() = R.string.power_on_jack_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.go_to_setting_jack_text
            override val goToSettingsTextRes2 = R.string.pairing_guide_join_earbuds_warning

            override val id: String get() = ID

            override val devicePid = DeviceProductId.JACK.pid

            companion object {
                const val ID = "Jack"
            }
        }

        class BezosActiveGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_elite_65_t_active
            override val headsetNameRes get() = R.string.headset_name_bezos_active
            override val powerOnImageRes get() = R.drawable.product_pairing1_elite_65_t_active
            override val goToSettingsImageRes get() = R.drawable.product_pairing2_elite_65_t_active

            override val powerOnTextRes1 get() = R.string.power_on_bezos_active_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.go_to_setting_bezos_active_text
            override val goToSettingsTextRes2: Int? = null

            override val id: String get() = ID

            override val devicePid = DeviceProductId.BEZOS_ACTIVE.pid

            companion object {
                const val ID = "BezosActive"
            }
        }

        class BezosProGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_evolve_65_t_pro
            override val headsetNameRes get() = R.string.headset_name_bezos_pro
            override val powerOnImageRes get() = R.drawable.product_pairing1_evolve_65_t_pro
            override val goToSettingsImageRes get() = R.drawable.product_pairing2_evolve_65_t_pro

            /**
             * Shares its power-on and settings texts with BezosGuide; only the name and images
             * differ.
             */
            override val powerOnTextRes1 get() = R.string.power_on_bezos_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.go_to_setting_bezos_active_text
            override val goToSettingsTextRes2: Int? = null

            override val id: String get() = ID

            override val devicePid = DeviceProductId.BEZOS_PRO.pid

            companion object {
                const val ID = "BezosPro"
            }
        }

        class LightningGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_elite_active_45e
            override val headsetNameRes get() = R.string.headset_name_lightning

            override val powerOnImageRes get() = R.drawable.product_pairing1__elite_active_45e
            override val goToSettingsImageRes get() = R.drawable.product_pairing2__elite_active_45e

            /**
             * Uses the same text resources as IvyGuide and PokerGuide, so editing those strings
             * changes all three guides.
             */
            override val powerOnTextRes1 get() = R.string.power_on_ivy_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.pairing_mode_ivy_text
            override val goToSettingsTextRes2 get() = R.string.go_to_setting_text

            override val id: String get() = ID

            override val devicePid = DeviceProductId.LIGHTNING.pid

            companion object {
                const val ID = "Lightning"
            }
        }

        class PokerGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_evolve_65e
            override val headsetNameRes get() = R.string.headset_name_poker

            override val powerOnImageRes get() = R.drawable.product_pairing1_evolve_65e
            override val goToSettingsImageRes get() = R.drawable.product_pairing2_evolve_65e

            override val powerOnTextRes1 get() = R.string.power_on_ivy_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.pairing_mode_ivy_text
            override val goToSettingsTextRes2 get() = R.string.go_to_setting_text

            override val id: String get() = ID

            override val devicePid = DeviceProductId.POKER.pid

            companion object {
                const val ID = "Poker"
            }
        }

        class TorGuide : Supported() {
            override val guideIconRes get() = R.drawable.product_list_image_elite_85h
            override val headsetNameRes get() = R.string.headset_name_tor

            override val powerOnImageRes get() = R.drawable.product_pairing1_elite_85h
            /**
             * Uses the third pairing image, not the second one that the other guides use for this
             * step.
             */
            override val goToSettingsImageRes get() = R.drawable.product_pairing3_elite_85h

            override val powerOnTextRes1 get() = R.string.power_on_tor_text_1
            override val powerOnTextRes2: Int? = null
            override val goToSettingsTextRes1 get() = R.string.go_to_setting_text
            override val goToSettingsTextRes2: Int? = null

            /**
             * Only Supported guide that replaces the default step titles.
             */
            override val powerOnTitle: Int = R.string.connect_hdr_wear_headset
            override val goToSettingsTitle: Int = R.string.connect_hdr_go_to_bt

            override val id: String get() = ID

            override val devicePid = DeviceProductId.TOR.pid

            companion object {
                const val ID = "Tor"
            }
        }
    }

    /**
     * Coming-soon guides have no product id or step resources, so they never go through
     * supported() or get().
     */
    sealed class ComingSoon : PairingGuide() {
        class TestGuide : ComingSoon() {
            override val headsetNameRes: Int = R.string.headset_name_talk
            override val guideIconRes = R.drawable.unsupported_product_list_image_talk

            override val id: String get() = ID

            companion object {
                const val ID = "TestGuide"
            }
        }
    }
}

/**
 * Keeps an entry only when getByPid finds a headset for its pid and that headset's isSupported is
 * true; a null lookup is not equal to true, so the guide is dropped.
 */
private fun Map<String, PairingGuide.Supported>.supported() = filter { (_, guide) ->
    HeadsetDataContainer.getByPid(guide.devicePid)?.isSupported == true
}
