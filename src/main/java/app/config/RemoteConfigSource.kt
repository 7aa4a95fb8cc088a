/*
 * Contract for reading a boolean config flag by key and for triggering a fetch.
 */
package app.config

interface RemoteConfigSource {

    fun getBoolean(key: String): Boolean

    fun fetch()
}
