/*
 * Exercises the asset repositories under Robolectric against the local stub servers. A firmware
 * list for vendor 0B0E and product 0000 resolves while an unknown product fails. An image name
 * maps to a URL on the stub server, and a registration needs a non-empty app key.
 */
package com.britetix.jabraassetservice

import androidx.test.core.app.ApplicationProvider
import com.britetix.jabraassetservice.data.FirmwareRepositoryImpl
import com.britetix.jabraassetservice.data.RegistrationRepositoryImpl
import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration
import com.britetix.jabraassetservice.data.remote.ImageRemoteDataSourceImpl
import com.britetix.jabraassetservice.data.remote.NetworkHelper
import com.britetix.moments.app.LocalServersRule
import com.britetix.stubs.server.LocalServers
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetServiceTest {
    /**
     * Starts the local stub servers for each test; the image check builds its expected URL from
     * this rule's server.
     */
    @get:Rule
    val servers = LocalServersRule()

    /**
     * Builds a registration in which only the app key varies; the other fields are fixed sample
     * values.
     */
    private fun registration(appKey: String) =
        Registration("A", "B", "a@b.c", false, "DK", "1.0", appKey, "Sample", "123", "0000", "Android", "15", "en_DK")

    @Test
    fun firmwareListAndImageComeFromTheLocalServer() = runBlocking {
        val repo = FirmwareRepositoryImpl(context = ApplicationProvider.getApplicationContext())
        assertEquals("Sample headset", repo.getFirmwareListForPid("0B0E", "0000").getOrThrow().deviceName)
        // An unknown product id gives a failed Result rather than throwing.
        assertTrue(repo.getFirmwareListForPid("0B0E", "9999").isFailure)

        val images = ImageRemoteDataSourceImpl(NetworkHelper.createBritetixImageAssetServiceApi(Gson()))
        // The image call returns a URL string under the server's assets/images path, not the image
        // bytes.
        assertEquals(LocalServers.urlOf(servers.server!!) + "assets/images/sample.png", images.fetchImage("sample").getOrThrow())
        assertTrue(images.fetchImage("missing").isFailure)
    }

    @Test
    fun registrationNeedsAnAppKeyAndTheForm() = runBlocking {
        val repo = RegistrationRepositoryImpl()
        assertEquals(BritetixError.RETURN_OK, repo.registerProduct(registration("key")).getOrThrow())
        // An empty app key fails the Result itself.
        assertTrue(repo.registerProduct(registration("")).isFailure)
        // An empty serial number is not a call failure: the Result succeeds and carries
        // PARAMETER_FAIL.
        assertEquals(BritetixError.PARAMETER_FAIL, repo.registerProduct(registration("key").copy(serialNumber = "")).getOrThrow())
    }
}
