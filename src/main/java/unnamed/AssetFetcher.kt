package unnamed

import android.content.Context
import com.britetix.jabraassetservice.data.ImageRepository
import com.britetix.jabraassetservice.data.ImageRepositoryImpl

/**
 * The asset service's entry point for product images: a locally stored copy first, else the
 * image fetched from the asset service.
 */
class AssetFetcher {
    private val imageRepository: ImageRepository = ImageRepositoryImpl()

    @Suppress("DEPRECATION")
    suspend fun fetchImage(imageIdentifier: String, context: Context, applicationID: String): Result<String> =
        imageRepository.getImage(imageIdentifier, context, applicationID)
}
