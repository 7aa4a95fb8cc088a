package app.model

/**
 * Returned inside an Outcome by ImportSource.importFrom as the import result.
 */
data class SearchEntity(
    val url: String = ""
)
