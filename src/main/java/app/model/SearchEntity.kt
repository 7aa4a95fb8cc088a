package app.model

/**
 * Returned inside a Result by ImportSource.importFrom as the import result.
 */
data class SearchEntity(
    val url: String = ""
)
