/*
 * Turns an image file into a search-results link by uploading it to one engine's service as a
 * multipart form part and pulling a URL out of the reply. importFrom picks the handler for each
 * SearchEngine. For GOOGLE, the remote config flag enable_google_lens chooses between the Lens
 * upload and the classic upload. Each handler turns an empty link into an exception, so that case
 * follows the same path as a network or parsing failure. That path reports the exception through
 * ErrorReporter and returns a Failure tagged with the engine's error type.
 */
package app.search.repository

import app.config.RemoteConfigSource
import app.model.SearchEngine
import app.model.SearchEntity
import app.result.Result
import app.search.service.BaiduService
import app.search.service.GoogleLensService
import app.search.service.GoogleService
import app.search.service.YandexService
import app.search.source.ImportSource
import common.ErrorReporter
import common.ErrorType
import com.almevan.data.model.toSearchUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.regex.Pattern

class SearchRepositoryImpl(
  private val yandexService: YandexService,
  private val baiduService: BaiduService,
  private val googleService: GoogleService,
  private val googleLensService: GoogleLensService,
  private val configManager: RemoteConfigSource
) : ImportSource {

  companion object {
    // Extract the result link from the HTML returned by the Google upload endpoints
    private val hrefPattern = Pattern.compile("HREF=\"([^\"]+)")
    /**
     * Matches URL= followed by everything up to the next double quote, and is applied to the Lens
     * reply.
     */
    private val urlPattern = Pattern.compile("URL=([^\"]+)")
  }

  override suspend fun importFrom(file: File, engine: SearchEngine): Result<SearchEntity> {
    return when (engine) {
      SearchEngine.YANDEX -> searchByYandex(file)
      // The flag is queried on every Google import, not once when the repository is built.
      SearchEngine.GOOGLE -> if (configManager.getBoolean("enable_google_lens")) {
        searchByGoogleLens(file)
      } else {
        searchByGoogle(file)
      }

      SearchEngine.BAIDU -> searchByBaidu(file)
    }
  }

  private suspend fun searchByBaidu(file: File): Result<SearchEntity> {
    // The form field name differs per engine: image here, encoded_image for both Google uploads
    // and upfile for Yandex, each with a wildcard image media type.
    val imagePart = file.asRequestBody("image/*".toMediaTypeOrNull()).let {
      MultipartBody.Part.createFormData("image", file.name, it)
    }
    return try {
      val baiduData = baiduService.uploadImage(imagePart)
      // A missing data object and a missing url both become an empty string, which the next line
      // turns into an exception so the catch reports it and returns BaiduError.
      val url = baiduData.data?.url.orEmpty()
      if (url.isEmpty()) throw Exception("Baidu response is null")
      Result.Success(SearchEntity(url))
    } catch (e: Exception) {
      ErrorReporter.report(e)
      Result.Failure(ErrorType.BaiduError)
    }
  }

  private suspend fun searchByGoogle(file: File): Result<SearchEntity> {
    val imagePart = file.asRequestBody("image/*".toMediaTypeOrNull()).let {
      MultipartBody.Part.createFormData("encoded_image", file.name, it)
    }
    return try {
      val googleData = googleService.uploadImage(imagePart)
      val matcher = hrefPattern.matcher(googleData)
      // Only the first match is used, and the code reads group 0 and strips the prefix rather than
      // reading the capture group. For example, a reply containing HREF="abc" gives group 0
      // HREF="abc and a link of abc.
      val href =
        if (matcher.find()) matcher.group(0)?.removePrefix("HREF=\"").orEmpty() else ""
      if (href.isEmpty()) throw Exception("Google response is null")
      Result.Success(SearchEntity(href))
    } catch (e: Exception) {
      ErrorReporter.report(e)
      Result.Failure(ErrorType.GoogleError)
    }
  }

  private suspend fun searchByGoogleLens(file: File): Result<SearchEntity> {
    val imagePart = file.asRequestBody("image/*".toMediaTypeOrNull()).let {
      MultipartBody.Part.createFormData("encoded_image", file.name, it)
    }
    return try {
      val googleLensData = googleLensService.uploadImage(imagePart)
      val matcher = urlPattern.matcher(googleLensData)
      val href =
        if (matcher.find()) matcher.group(0)?.removePrefix("URL=").orEmpty() else ""
      if (href.isEmpty()) throw Exception("Google lens response is null")
      Result.Success(SearchEntity(href))
    } catch (e: Exception) {
      ErrorReporter.report(e)
      Result.Failure(ErrorType.GoogleError)
    }
  }

  private suspend fun searchByYandex(file: File): Result<SearchEntity> {
    val imagePart = file.asRequestBody("image/*".toMediaTypeOrNull()).let {
      MultipartBody.Part.createFormData("upfile", file.name, it)
    }
    return try {
      // The three fixed strings are sent with every upload alongside the image part.
      val yandexData = yandexService.uploadImage(
        "imageview",
        "json",
        "{\"blocks\":[{\"block\":\"b-page_type_search-by-image__link\"}]}",
        imagePart
      )
      // toSearchUrl converts the reply into a SearchEntity, and an empty url from it counts as a
      // failure.
      val searchEntity = yandexData.toSearchUrl()
      if (searchEntity.url.isEmpty()) throw Exception("Yandex response is null")
      Result.Success(searchEntity)
    } catch (e: Exception) {
      ErrorReporter.report(e)
      Result.Failure(ErrorType.YandexError)
    }
  }
}
