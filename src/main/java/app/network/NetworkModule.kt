/*
 * Builds one Retrofit client per search engine and combines the four into the ImportSource
 * implementation. Each client first tries to decode a response as a plain scalar such as String,
 * and otherwise as Gson JSON, following the order in which the converters were added. None of the
 * providers is scoped, so each injection builds a new Retrofit instance.
 */
package app.network

import app.config.RemoteConfigSource
import app.search.repository.SearchRepositoryImpl
import app.search.service.BaiduService
import app.search.service.GoogleLensService
import app.search.service.GoogleService
import app.search.service.YandexService
import app.search.source.ImportSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The system property search.engines.url, when set, points every engine at one server.
 */
@Module
class NetworkModule {
    /**
     * The property is read on every call, and the given base URL is only the fallback. Retrofit
     * rejects a base URL that does not end in a slash, so a value set through the property needs
     * one too.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("search.engines.url") ?: baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Provides
    fun googleService(): GoogleService = service("https://www.google.com/", GoogleService::class.java)

    @Provides
    fun googleLensService(): GoogleLensService = service("https://lens.google.com/", GoogleLensService::class.java)

    @Provides
    fun yandexService(): YandexService = service("https://yandex.com/", YandexService::class.java)

    @Provides
    fun baiduService(): BaiduService = service("https://graph.baidu.com/", BaiduService::class.java)

    /**
     * The argument order here must match the SearchRepositoryImpl constructor, which takes the
     * Yandex and Baidu services first and the RemoteConfigSource from AppModule last.
     */
    @Provides
    fun importSource(
        yandexService: YandexService,
        baiduService: BaiduService,
        googleService: GoogleService,
        googleLensService: GoogleLensService,
        configManager: RemoteConfigSource
    ): ImportSource = SearchRepositoryImpl(yandexService, baiduService, googleService, googleLensService, configManager)
}
