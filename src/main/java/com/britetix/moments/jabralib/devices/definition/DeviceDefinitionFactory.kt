/*
 * Resolves a product id to its device definition by building an asset path from the id, decoding
 * the JSON at that path on first request and serving later requests from a cache keyed by the
 * path. The public create overload turns the id into the path, and the private overload does the
 * lookup, decode and store in that order.
 */
package com.britetix.moments.jabralib.devices.definition

import android.content.Context
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProductId.*
import com.britetix.moments.jabralib.util.LimitedCache

object DeviceDefinitionFactory {
    /**
     * Capacity equals the number of product ids; each id maps to one path and the four board ids
     * share a path, so the distinct keys never exceed this count.
     */
    val cache = LimitedCache<String, DeviceDefinition>(DeviceProductId.values().size)

    private fun create(context: Context, assetPath: String): DeviceDefinition {
        // A cache hit returns the earlier result and skips decoding entirely.
        cache.get(assetPath)?.let { return it }
        val loaded = DeviceDefinitionJsonAssetDecoder(context).decode(assetPath)
        // Reached only after decode returns, so a decode that throws leaves no entry and is
        // attempted again on the next call.
        cache.put(assetPath, loaded)
        return loaded
    }

    fun create(context: Context, productId: DeviceProductId): DeviceDefinition {
        return create(context = context, assetPath = productId.deviceDefinitionAssetPath())
    }

    private fun DeviceProductId.deviceDefinitionAssetPath(): String {
        // For BEZOS this yields "Device/Definition/JSON/" followed by pid, an underscore and
        // "bezos.json".
        return "$DEFINITION_BASE_ASSET_PATH/${deviceDefinitionFilePath()}"
    }

    private fun DeviceProductId.deviceDefinitionFilePath(): String {
        return when (this) {
            // All four board variants map to one shared file and bypass the per-product
            // identifier.
            DEVELOPER_BOARD,
            DEVELOPER_BOARD_MS,
            EVALUATION_BOARD_MS,
            EVALUATION_BOARD_UC,
            -> "developer_board.json"

            else -> "${getDeviceDefinitionIdentifier()}.json"
        }
    }

    private fun DeviceProductId.getDeviceDefinitionIdentifier(): String {
        val deviceDeviceName = when (this) {
            BEZOS -> "bezos"
            BEZOS_ACTIVE -> "bezosActive"
            BEZOS_PRO -> "bezosPro"
            CHARLES_STEREO_UC -> "charlesUC"
            CHARLES_STEREO_MS -> "charlesMS"
            CHARLES_MONO_UC -> "charlesMonoUC"
            CHARLES_MONO_MS -> "charlesMonoMS"
            JACK -> "jack"
            IVY -> "ivy"
            POKER -> "poker"
            TOR -> "tor"
            LIGHTNING -> "lightning"
            TITAN -> "titan"
            TITAN_ACTIVE -> "titanActive"
            EMMA -> "emma"
            LOKI_UC -> "lokiUC"
            LOKI_MS -> "lokiMS"
            VOSTOK -> "vostok"
            ASTRA_PRO -> "astraPro"
            ASTRA_ACTIVE -> "astraActive"
            PELICAN -> "pelican"
            STELLA -> "stella"
            PELICAN_REFRESH -> "pelican_refresh"
            STELLA_REFRESH -> "stella_refresh"
            FLORENCE_WL -> "florence_wl"
            FLORENCE_ACTIVE -> "florence_active"
            COMET -> "comet"
            ERASMUS_UC -> "erasmusUC"
            ERASMUS_MS -> "erasmusMS"
            FLAMINGO -> "flamingo"
            PEACOCK -> "peacock"
            WOODPECKER -> "woodpecker"
            SWAN -> "swan"
            TOUCAN -> "toucan"
            CANARY -> "canary"
            SERIN -> "serin"
            HAZEL_UC -> "hazelUC"
            HAZEL_MS -> "hazelMS"
            SAMWISE_UC -> "samwiseUC"
            SAMWISE_MS -> "samwiseMS"
            WILLOW_MS -> "willowMS"
            WILLOW_UC -> "willowUC"
            WILLOW_MONO_MS -> "willowMonoMS"
            WILLOW_MONO_UC -> "willowMonoUC"
            WILLOW_SECURE_UC -> "willowSecureAudioUC"
            WILLOW_SECURE_MS -> "willowSecureAudioMS"
            FUXI_UC -> "fuxiUC"
            FUXI_DATA -> "fuxiData"
            FUXI_MS -> "fuxiMS"
            CYPRESS_UC -> "cypressUC"
            CYPRESS_MS -> "cypressMS"
            CYPRESS_SECURE_UC -> "cypressSecureAudioUC"
            CYPRESS_SECURE_MS -> "cypressSecureAudioMS"
            PALM -> "palm"
            else -> null
        }
        // The name is prefixed with the id's pid and an underscore, giving names like pid_bezos
        // before the ".json" extension is appended.
        return "${pid}_$deviceDeviceName"
    }

    private const val DEFINITION_BASE_ASSET_PATH = "Device/Definition/JSON"
}
