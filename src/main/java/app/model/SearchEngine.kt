/*
 * Engines an import can target, passed to ImportSource.importFrom.
 */
package app.model

enum class SearchEngine {
    YANDEX, GOOGLE, BAIDU
}
