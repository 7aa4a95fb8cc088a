/*
 * Retrofit endpoint that uploads one image as a multipart part to the upload path and decodes the
 * JSON reply into BaiduSearchResponse.
 */
package app.search.service

import com.almevan.data.model.BaiduSearchResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BaiduService {
    @Multipart
    @POST("upload")
    suspend fun uploadImage(@Part image: MultipartBody.Part): BaiduSearchResponse
}
