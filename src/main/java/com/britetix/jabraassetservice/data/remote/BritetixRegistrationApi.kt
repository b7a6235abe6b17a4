/*
 * Posts a Registration serialised by the configured converter and returns the raw ResponseBody
 * unparsed.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.Registration
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BritetixRegistrationApi {
    @POST("/v1?api_key=YOUR_API_KEY")
    suspend fun registerProduct(@Body body: Registration): Response<ResponseBody>
}
