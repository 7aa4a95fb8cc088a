/*
 * Retrofit endpoint that posts one multipart image to images/search, sends rpt, format and request
 * as query parameters, and decodes the JSON reply into YandexSearchResponse.
 */
package app.search.service

import com.almevan.data.model.YandexSearchResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface YandexService {
    @Multipart
    @POST("images/search")
    suspend fun uploadImage(
        @Query("rpt") rpt: String,
        @Query("format") format: String,
        @Query("request") request: String,
        @Part image: MultipartBody.Part
    ): YandexSearchResponse
}
