/*
 * Maps a numeric device product id to Android string resource ids for a device's manual, FAQ and
 * online store links, plus two optional extra FAQ links, and returns them as UrlWrapper values.
 * The constructor picks one provider object from the pid once. Each repository method then calls
 * the matching getter on that provider and wraps the Int it returns. Providers are stateless
 * singletons that hold only vals, so several product ids and repository instances can share one
 * without interfering. An unrecognised pid makes construction throw, so no getter ever runs
 * without a provider.
 */
package com.britetix.moments.headset.assets

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * Implements UrlRepository for one device, chosen by pid at construction. The choice never changes
 * afterwards, so another device needs a new instance.
 */
class ResourcesUrlRepository(pid: Int) : UrlRepository {
    /**
     * Resolved eagerly while the object is built. The when compares pid against each
     * DeviceProductId entry's pid from top to bottom, and the first equal branch wins. If two
     * entries ever held the same pid, only the upper branch would be reached. No branch yields
     * null, so once the object exists this field always holds a provider. Several ids share one
     * provider: for example, all four CHARLES ids give CharlesUrlResources.
     */
    private val urlResources: DeviceUrlResourcesProvider = when (pid) {
        DeviceProductId.BEZOS.pid -> BezosUrlResources
        DeviceProductId.BEZOS_ACTIVE.pid -> BezosActiveUrlResources
        DeviceProductId.JACK.pid -> JackUrlResources
        DeviceProductId.IVY.pid -> IvyUrlResources
        DeviceProductId.BEZOS_PRO.pid -> BezosProUrlResources
        DeviceProductId.POKER.pid -> PokerUrlResources
        DeviceProductId.TOR.pid -> TorUrlResources
        DeviceProductId.LIGHTNING.pid -> LightningUrlResources
        // Stereo and mono, UC and MS variants all resolve to the same object, so they get
        // identical links. To give one variant its own links, add a new provider object and
        // repoint only that branch.
        DeviceProductId.CHARLES_STEREO_UC.pid -> CharlesUrlResources
        DeviceProductId.CHARLES_STEREO_MS.pid -> CharlesUrlResources
        DeviceProductId.CHARLES_MONO_UC.pid -> CharlesUrlResources
        DeviceProductId.CHARLES_MONO_MS.pid -> CharlesUrlResources
        // TITAN maps to an object named TitanUrlAssets rather than a name ending in UrlResources.
        // It implements the same interface and is used in the same way as the others.
        DeviceProductId.TITAN.pid -> TitanUrlAssets
        // The four developer and evaluation board ids reuse BezosUrlResources, so they return the
        // same manual, FAQ and store ids as BEZOS and no optional links.
        DeviceProductId.DEVELOPER_BOARD.pid -> BezosUrlResources
        DeviceProductId.DEVELOPER_BOARD_MS.pid -> BezosUrlResources
        DeviceProductId.EVALUATION_BOARD_MS.pid -> BezosUrlResources
        DeviceProductId.EVALUATION_BOARD_UC.pid -> BezosUrlResources
        DeviceProductId.EMMA.pid -> EmmaUrlResources
        DeviceProductId.LOKI_UC.pid -> LokiUrlResources
        DeviceProductId.LOKI_MS.pid -> LokiUrlResources
        DeviceProductId.TITAN_ACTIVE.pid -> TitanActiveUrlResources
        DeviceProductId.VOSTOK.pid -> VostokUrlResources
        DeviceProductId.ASTRA_PRO.pid -> AstraProUrlResources
        DeviceProductId.ASTRA_ACTIVE.pid -> AstraActiveUrlResources
        DeviceProductId.COMET.pid -> CometUrlResources
        DeviceProductId.ERASMUS_UC.pid -> ErasmusUCUrlResources
        DeviceProductId.ERASMUS_MS.pid -> ErasmusMSUrlResources
        DeviceProductId.FLAMINGO.pid -> FlamingoUrlResources
        DeviceProductId.PEACOCK.pid -> PeacockUrlResources
        DeviceProductId.SWAN.pid -> SwanUrlResources
        DeviceProductId.TOUCAN.pid -> ToucanUrlResources
        DeviceProductId.WOODPECKER.pid -> WoodpeckerUrlResources
        DeviceProductId.CANARY.pid -> CanaryUrlResources
        DeviceProductId.SERIN.pid -> SerinUrlResources
        DeviceProductId.HAZEL_UC.pid -> HazelUCUrlResources
        DeviceProductId.HAZEL_MS.pid -> HazelMSUrlResources
        DeviceProductId.SAMWISE_UC.pid -> SamwiseUCUrlResources
        DeviceProductId.SAMWISE_MS.pid -> SamwiseMSUrlResources
        DeviceProductId.WILLOW_MS.pid -> WillowMSUrlResources
        DeviceProductId.WILLOW_UC.pid -> WillowUCUrlResources
        DeviceProductId.WILLOW_MONO_UC.pid -> WillowMonoUCUrlResources
        DeviceProductId.WILLOW_MONO_MS.pid -> WillowMonoMSUrlResources
        // The secure Willow variants reuse the non-secure providers. WILLOW_SECURE_MS gets
        // WillowMSUrlResources, which has a getMicrosoftFaqUrl link. WILLOW_SECURE_UC gets
        // WillowUCUrlResources, which has none.
        DeviceProductId.WILLOW_SECURE_MS.pid -> WillowMSUrlResources
        DeviceProductId.WILLOW_SECURE_UC.pid -> WillowUCUrlResources
        DeviceProductId.PELICAN.pid -> PelicanUrlResources
        DeviceProductId.STELLA.pid -> StellaUrlResources
        DeviceProductId.CYPRESS_UC.pid -> CypressUCUrlResources
        DeviceProductId.CYPRESS_MS.pid -> CypressMSUrlResources
        DeviceProductId.CYPRESS_SECURE_UC.pid -> CypressSecureUCUrlResources
        DeviceProductId.CYPRESS_SECURE_MS.pid -> CypressSecureMSUrlResources
        // Any pid not listed falls to the else branch, which throws a plain Exception whose
        // message names the pid. This runs in the field initializer, so the constructor itself
        // throws, and callers must catch it there or pass only supported ids. A new product needs
        // a branch here before it can be used.
        DeviceProductId.PALM.pid -> PalmUrlResources
        else -> throw Exception("Could not get url asset for pid $pid. Unknown device.")
    }

    /**
     * Returns null when the provider has no manual id; otherwise it wraps the id. In this file
     * every provider from VostokUrlResources onward sets manualUrl to null. Example: pid COMET
     * selects CometUrlResources, whose getManualUrl is null, so the let block is skipped and null
     * comes back. Pid JACK returns UrlWrapper(R.string.device_manual_link_jack). The suspend
     * modifier comes from the overridden contract; the body makes no suspending call.
     */
    override suspend fun getManualUrl(): UrlWrapper? =
        urlResources.getManualUrl()?.let { UrlWrapper(it) }

    /**
     * The provider contract declares the FAQ id as a non-null Int, so this always builds a wrapper
     * and needs no null check. Every provider object names a faqUrl resource.
     */
    override suspend fun getFaqUrl(): UrlWrapper =
        UrlWrapper(urlResources.getFaqUrl())

    /**
     * Same shape as getFaqUrl: the store id is non-null for every provider, so a wrapper is always
     * returned. Some providers share one store id; for example, both Hazel objects use
     * R.string.device_store_link_hazel.
     */
    override suspend fun getOnlineStoreUrl(): UrlWrapper =
        UrlWrapper(urlResources.getOnlineStoreUrl())

    /**
     * Unlike the three methods above, this one is not suspend, so it can be called outside a
     * coroutine. Only the AstraPro, AstraActive, Comet, Canary, Serin, Pelican and Stella
     * providers set bistoFaqUrl. For every other pid the let is skipped and null is returned.
     */
    override fun getBistoFaqUrl(): UrlWrapper? =
        urlResources.getBistoFaqUrl()?.let { UrlWrapper(it) }

    /**
     * Also not suspend. The result is non-null only for pids whose provider sets microsoftFaqUrl:
     * HazelMS, SamwiseMS, WillowMS, WillowMonoMS, CypressMS and CypressSecureMS, plus
     * WILLOW_SECURE_MS through WillowMSUrlResources. Example: HAZEL_UC yields null, while HAZEL_MS
     * yields UrlWrapper(R.string.mc_ms_hazel_ms_faq_link).
     */
    override fun getMicrosoftFaqUrl(): UrlWrapper? =
        urlResources.getMicrosoftFaqUrl()?.let { UrlWrapper(it) }

    /**
     * The contract every per-device object fulfils. Getters return Android string resource ids
     * (R.string values), not the link text. A nullable getter marks a link a device may lack, and
     * the repository turns that null into a null UrlWrapper?.
     */
    interface DeviceUrlResourcesProvider {
        /**
         * Nullable, so a provider may omit a manual. The repository's getManualUrl then returns
         * null instead of a wrapper.
         */
        fun getManualUrl(): Int?
        fun getFaqUrl(): Int
        /**
         * Non-null like getFaqUrl, so every provider must name a store resource. A provider
         * returning null here would not compile against this signature.
         */
        fun getOnlineStoreUrl(): Int
        /**
         * Nullable. In this file most providers return null here; only a few set a resource.
         */
        fun getBistoFaqUrl(): Int?
        fun getMicrosoftFaqUrl(): Int?
    }

    /**
     * The pattern all providers follow: each link is held in a private val and returned unchanged
     * by its getter. A val initialised with null is inferred as Nothing?, which can be assigned to
     * the Int? return types, so replacing a null with an R.string id later needs no other change.
     * faqUrl and onlineStoreUrl must stay non-null because their getters return Int.
     */
    object BezosUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link
        private val faqUrl = R.string.device_faq_link
        private val onlineStoreUrl = R.string.device_store_link
        /**
         * Both optional links are absent, so getBistoFaqUrl and getMicrosoftFaqUrl return null for
         * BEZOS and for the four board pids mapped to this object.
         */
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected only for BEZOS_ACTIVE. It has its own _bezos_active ids for manual, FAQ and store,
     * and neither optional link.
     */
    object BezosActiveUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_bezos_active
        private val faqUrl = R.string.device_faq_link_bezos_active
        private val onlineStoreUrl = R.string.device_store_link_bezos_active
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected only for JACK. Manual, FAQ and store ids carry the _jack suffix; both optional
     * links are null.
     */
    object JackUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_jack
        private val faqUrl = R.string.device_faq_link_jack
        private val onlineStoreUrl = R.string.device_store_link_jack
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected only for IVY. It has the same layout as BezosUrlResources but uses _ivy ids.
     */
    object IvyUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_ivy
        private val faqUrl = R.string.device_faq_link_ivy
        private val onlineStoreUrl = R.string.device_store_link_ivy
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Used only for BEZOS_PRO. It is a separate object from BezosUrlResources, so its links can
     * differ from the BEZOS ones.
     */
    object BezosProUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_bezos_pro
        private val faqUrl = R.string.device_faq_link_bezos_pro
        private val onlineStoreUrl = R.string.device_store_link_bezos_pro
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected only for POKER: three _poker ids and no optional links.
     */
    object PokerUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_poker
        private val faqUrl = R.string.device_faq_link_poker
        private val onlineStoreUrl = R.string.device_store_link_poker
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for LIGHTNING. Objects are declared in a different order from the when branches;
     * only the branch order decides selection, and declaration order has no effect.
     */
    object LightningUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_lightning
        private val faqUrl = R.string.device_faq_link_lightning
        private val onlineStoreUrl = R.string.device_store_link_lightning
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for TOR. It carries _tor ids for manual, FAQ and store, and no optional links.
     */
    object TorUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_tor
        private val faqUrl = R.string.device_faq_link_tor
        private val onlineStoreUrl = R.string.device_store_link_tor
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Reached only from the TITAN branch. TITAN_ACTIVE uses the separate TitanActiveUrlResources,
     * so editing this object leaves that product unchanged.
     */
    object TitanUrlAssets : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_titan
        private val faqUrl = R.string.device_faq_link_titan
        private val onlineStoreUrl = R.string.device_store_link_titan
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for TITAN_ACTIVE. It has its own _titan_active ids and still includes a manual
     * link.
     */
    object TitanActiveUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_titan_active
        private val faqUrl = R.string.device_faq_link_titan_active
        private val onlineStoreUrl = R.string.device_store_link_titan_active
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for EMMA. It has _emma ids for the three main links and null optional links.
     */
    object EmmaUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_emma
        private val faqUrl = R.string.device_faq_link_emma
        private val onlineStoreUrl = R.string.device_store_link_emma
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Shared by LOKI_UC and LOKI_MS, so both variants get identical links, including a null
     * getMicrosoftFaqUrl. The Hazel and Samwise MS variants instead get a separate MS object.
     */
    object LokiUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_loki
        private val faqUrl = R.string.device_faq_link_loki
        private val onlineStoreUrl = R.string.device_store_link_loki
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Shared by the four CHARLES pids. In file order this is the last provider that still has a
     * manual id.
     */
    object CharlesUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = R.string.device_manual_link_charles
        private val faqUrl = R.string.device_faq_link_charles
        private val onlineStoreUrl = R.string.device_store_link_charles
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * The first provider with no manual. With manualUrl null, the repository's getManualUrl
     * returns null for VOSTOK, while the FAQ and store links still resolve.
     */
    object VostokUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_vostok
        private val onlineStoreUrl = R.string.device_store_link_vostok
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Has a null manual but a non-null bistoFaqUrl. For ASTRA_PRO, getManualUrl returns null while
     * getBistoFaqUrl returns UrlWrapper(R.string.bisto_faq_link_astra_pro).
     */
    object AstraProUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_astra_pro
        private val onlineStoreUrl = R.string.device_store_link_astra_pro
        private val bistoFaqUrl = R.string.bisto_faq_link_astra_pro
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Same layout as AstraProUrlResources but with _astra_active ids. The two are separate
     * objects, so their links can change independently.
     */
    object AstraActiveUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_astra_active
        private val onlineStoreUrl = R.string.device_store_link_astra_active
        private val bistoFaqUrl = R.string.bisto_faq_link_astra_active
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for COMET. It has no manual but sets bisto_faq_link_comet, so getBistoFaqUrl is
     * non-null for this pid.
     */
    object CometUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_comet
        private val onlineStoreUrl = R.string.device_store_link_comet
        private val bistoFaqUrl = R.string.bisto_faq_link_comet
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * UC and MS Erasmus each get their own object with distinct _erasmus_uc and _erasmus_ms ids,
     * yet both leave microsoftFaqUrl null, unlike the Hazel pair.
     */
    object ErasmusUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_erasmus_uc
        private val onlineStoreUrl = R.string.device_store_link_erasmus_uc
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for ERASMUS_MS. Apart from the _ms suffix on its FAQ and store ids, it matches
     * ErasmusUCUrlResources.
     */
    object ErasmusMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_erasmus_ms
        private val onlineStoreUrl = R.string.device_store_link_erasmus_ms
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Flamingo, Peacock, Swan and Toucan all have the same layout: a null manual, their own FAQ
     * and store ids, and no optional links.
     */
    object FlamingoUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_flamingo
        private val onlineStoreUrl = R.string.device_store_link_flamingo
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for PEACOCK; it follows the same layout as FlamingoUrlResources with _peacock ids.
     */
    object PeacockUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_peacock
        private val onlineStoreUrl = R.string.device_store_link_peacock
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for SWAN; it follows the same layout with _swan ids.
     */
    object SwanUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_swan
        private val onlineStoreUrl = R.string.device_store_link_swan
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for TOUCAN; it follows the same layout with _toucan ids.
     */
    object ToucanUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_toucan
        private val onlineStoreUrl = R.string.device_store_link_toucan
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for WOODPECKER. It has a null manual, _woodpecker FAQ and store ids, and no
     * optional links.
     */
    object WoodpeckerUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_woodpecker
        private val onlineStoreUrl = R.string.device_store_link_woodpecker
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for CANARY. It is one of the providers that set bistoFaqUrl, so getBistoFaqUrl
     * wraps bisto_faq_link_canary.
     */
    object CanaryUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_canary
        private val onlineStoreUrl = R.string.device_store_link_canary
        private val bistoFaqUrl = R.string.bisto_faq_link_canary
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for SERIN. It has a null manual and sets bistoFaqUrl to bisto_faq_link_serin.
     */
    object SerinUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_serin
        private val onlineStoreUrl = R.string.device_store_link_serin
        private val bistoFaqUrl = R.string.bisto_faq_link_serin
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Holds the same FAQ and store ids as HazelMSUrlResources. Only the microsoftFaqUrl field
     * separates the two.
     */
    object HazelUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_hazel
        private val onlineStoreUrl = R.string.device_store_link_hazel
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    object HazelMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_hazel
        private val onlineStoreUrl = R.string.device_store_link_hazel
        private val bistoFaqUrl = null
        /**
         * The one field that differs from HazelUCUrlResources; it makes getMicrosoftFaqUrl
         * non-null for HAZEL_MS.
         */
        private val microsoftFaqUrl = R.string.mc_ms_hazel_ms_faq_link
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Shares its FAQ and store ids with SamwiseMSUrlResources. Here microsoftFaqUrl is null, so
     * SAMWISE_UC gets no such link.
     */
    object SamwiseUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_samwise
        private val onlineStoreUrl = R.string.device_store_link_samwise
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    object SamwiseMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_samwise
        private val onlineStoreUrl = R.string.device_store_link_samwise
        private val bistoFaqUrl = null
        /**
         * This id name has no _link suffix, unlike the Hazel, Willow and Cypress MS ids. Only this
         * field differs from SamwiseUCUrlResources.
         */
        private val microsoftFaqUrl = R.string.mc_ms_samwise_ms_faq
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Reached by both WILLOW_MS and WILLOW_SECURE_MS, so any change here affects both pids.
     */
    object WillowMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_willow_ms
        private val onlineStoreUrl = R.string.device_store_link_willow_ms
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = R.string.mc_ms_willow_ms_faq_link
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Reached by both WILLOW_UC and WILLOW_SECURE_UC. It has no optional links.
     */
    object WillowUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_willow_uc
        private val onlineStoreUrl = R.string.device_store_link_willow_uc
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * The mono MS variant has its own _willow_ms_mono FAQ and store ids.
     */
    object WillowMonoMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_willow_ms_mono
        private val onlineStoreUrl = R.string.device_store_link_willow_ms_mono
        private val bistoFaqUrl = null
        /**
         * Reuses the same id as WillowMSUrlResources, so stereo and mono MS Willow share one
         * getMicrosoftFaqUrl link.
         */
        private val microsoftFaqUrl = R.string.mc_ms_willow_ms_faq_link
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * The mono UC variant has _willow_uc_mono FAQ and store ids and a null microsoftFaqUrl, like
     * WillowUCUrlResources.
     */
    object WillowMonoUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_willow_uc_mono
        private val onlineStoreUrl = R.string.device_store_link_willow_uc_mono
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * All four Cypress providers point at the same FAQ and store ids. They differ only in
     * microsoftFaqUrl, which is set for the two MS objects.
     */
    object CypressUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_cypress
        private val onlineStoreUrl = R.string.device_store_link_cypress
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for CYPRESS_MS. It adds mc_ms_cypress_ms_faq_link on top of the shared Cypress FAQ
     * and store ids.
     */
    object CypressMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_cypress
        private val onlineStoreUrl = R.string.device_store_link_cypress
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = R.string.mc_ms_cypress_ms_faq_link
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Same content as CypressUCUrlResources but a separate object, so editing one does not change
     * the other.
     */
    object CypressSecureUCUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_cypress
        private val onlineStoreUrl = R.string.device_store_link_cypress
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Same content as CypressMSUrlResources. It is selected for CYPRESS_SECURE_MS and is a
     * separate object.
     */
    object CypressSecureMSUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_cypress
        private val onlineStoreUrl = R.string.device_store_link_cypress
        private val bistoFaqUrl = null
        /**
         * The same id as CypressMSUrlResources, so secure and non-secure Cypress MS return one
         * getMicrosoftFaqUrl link.
         */
        private val microsoftFaqUrl = R.string.mc_ms_cypress_ms_faq_link
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected by the last when branch before else. It has a null manual, _palm FAQ and store ids,
     * and no optional links.
     */
    object PalmUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_palm
        private val onlineStoreUrl = R.string.device_store_link_palm
        private val bistoFaqUrl = null
        private val microsoftFaqUrl = null
        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for PELICAN. It has a null manual and sets bistoFaqUrl, so getBistoFaqUrl wraps
     * bisto_faq_link_pelican.
     */
    object PelicanUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_pelican
        private val onlineStoreUrl = R.string.device_store_link_pelican
        private val bistoFaqUrl = R.string.bisto_faq_link_pelican
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }

    /**
     * Selected for STELLA. Like PelicanUrlResources, it has a null manual and sets bistoFaqUrl to
     * bisto_faq_link_stella.
     */
    object StellaUrlResources : DeviceUrlResourcesProvider {
        private val manualUrl = null
        private val faqUrl = R.string.device_faq_link_stella
        private val onlineStoreUrl = R.string.device_store_link_stella
        private val bistoFaqUrl = R.string.bisto_faq_link_stella
        private val microsoftFaqUrl = null

        override fun getManualUrl(): Int? = manualUrl
        override fun getFaqUrl(): Int = faqUrl
        override fun getOnlineStoreUrl(): Int = onlineStoreUrl
        override fun getBistoFaqUrl(): Int? = bistoFaqUrl
        override fun getMicrosoftFaqUrl(): Int? = microsoftFaqUrl
    }
}
