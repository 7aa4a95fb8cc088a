/*
 * Retrofit endpoint that posts one multipart image to searchbyimage/upload and returns the raw
 * response body as a String.
 */
package app.search.service

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GoogleService {
    @Multipart
    @POST("searchbyimage/upload")
    suspend fun uploadImage(@Part image: MultipartBody.Part): String
}
