/*
 * Suspending import of a file for a chosen search engine, with the outcome wrapped in a Result.
 */
package app.search.source

import app.model.SearchEngine
import app.model.SearchEntity
import app.result.Result
import java.io.File

interface ImportSource {
    suspend fun importFrom(file: File, searchEngine: SearchEngine): Result<SearchEntity>
}
