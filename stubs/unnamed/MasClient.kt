// Stand-in for the maker's J+ / MAS client library (jClient, not served): GET of a MAS path, decoded with Gson;
// the MAS host is pointed at this machine (LocalServers).
package unnamed

import com.britetix.jplusclient.Data.JPlusServiceException
import com.britetix.jplusclient.Data.JPlusServiceNotFoundException
import com.britetix.jplusclient.Data.JPlusServiceServerException
import com.britetix.stubs.server.LocalServers
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MasClient(private val configuration: ServiceConfiguration) {
    private val httpClient = OkHttpClient()
    private val gson = Gson()

    suspend fun <T> get(path: String, type: Type): T = withContext(Dispatchers.IO) {
        val url = LocalServers.redirect("https://${configuration.masUrl}/$path")
        val body = try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.code == 404) throw JPlusServiceNotFoundException("$path not found")
                if (!response.isSuccessful) throw JPlusServiceServerException("$path answered ${response.code}")
                response.body?.string().orEmpty()
            }
        } catch (e: Exception) {
            throw JPlusServiceException("MAS request $path failed: ${e.message}", e)
        }
        gson.fromJson<T>(body, type) ?: throw JPlusServiceException("MAS request $path: empty answer", IllegalStateException(path))
    }
}
