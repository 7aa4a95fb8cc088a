/*
 * Checks the search repository against a local engine server: each import of a temporary image
 * must give a link carrying the server's content id, and an empty upload or a stopped server must
 * give that engine's own error. The server's address reaches the repository through a system
 * property, and each search writes the Google Lens flag with setConfig before importing.
 */
package app.search.repository

import app.config.FirebaseRemoteConfigSource
import app.model.SearchEngine
import app.network.NetworkModule
import app.result.Result
import common.ErrorType
import engines.SearchEngineServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setConfig
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {
    /**
     * Port 0 lets the system pick a free port, which baseUrl then reads back.
     */
    private val server = SearchEngineServer.start(0)
    private val base = server.baseUrl()
    /**
     * The property is set inside this initializer, so it is in place before NetworkModule creates
     * the services.
     */
    private val repository = System.setProperty("search.engines.url", base).let {
        NetworkModule().run { importSource(yandexService(), baiduService(), googleService(), googleLensService(), FirebaseRemoteConfigSource()) }
    }

    private fun image(content: String) = File.createTempFile("img", ".jpg").apply { writeText(content) }

    private fun search(file: File, engine: SearchEngine, lens: Boolean = false) = runBlocking {
        setConfig("enable_google_lens=$lens")
        repository.importFrom(file, engine)
    }

    @Test
    fun eachEnginesLinkIsParsedFromItsAnswer() {
        val file = image("picture")
        // This is the id the server derives: the hex of the first 8 digest bytes, a dash, then the
        // byte count, so "picture" gives 16 hex digits followed by "-7".
        val id = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).take(8)
            .joinToString("") { "%02x".format(it) } + "-" + file.length()
        // The cast fails the test if the search returned a failure.
        fun url(engine: SearchEngine, lens: Boolean = false) = (search(file, engine, lens) as Result.Success).value.url
        assertEquals("${base}result/google/$id", url(SearchEngine.GOOGLE))
        assertEquals("${base}result/lens/$id", url(SearchEngine.GOOGLE, lens = true))
        assertEquals("https://yandex.com/images/search?url=${base}image/$id&cbir_id=$id&rpt=imageview", url(SearchEngine.YANDEX))
        assertEquals("${base}result/baidu/$id", url(SearchEngine.BAIDU))
        server.stop()
    }

    @Test
    fun emptyUploadOrUnreachableEngineGivesThatEnginesError() {
        val cases = listOf(
            Triple(SearchEngine.GOOGLE, false, ErrorType.GoogleError),
            Triple(SearchEngine.GOOGLE, true, ErrorType.GoogleError),
            Triple(SearchEngine.YANDEX, false, ErrorType.YandexError),
            Triple(SearchEngine.BAIDU, false, ErrorType.BaiduError),
        )
        val empty = image("")
        // An empty file gives the server no file part, so it sends its no-image answers.
        for ((engine, lens, error) in cases) assertEquals(Result.Failure(error), search(empty, engine, lens))
        server.stop()
        val file = image("picture")
        // With the server stopped, even a real image must fail with the same per-engine error.
        for ((engine, lens, error) in cases) assertEquals(Result.Failure(error), search(file, engine, lens))
    }
}
