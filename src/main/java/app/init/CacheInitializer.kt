/*
 * Startup initializer with priority 1 that triggers a remote-config fetch through the
 * Firebase-backed source, which it holds only as a RemoteConfigSource.
 */
package app.init

import android.content.Context
import app.config.FirebaseRemoteConfigSource
import app.config.RemoteConfigSource

class CacheInitializer constructor(
    cache: FirebaseRemoteConfigSource
) : Initializer {
    private val cache: RemoteConfigSource = cache

    override fun init(appContext: Context) {
        cache.fetch()
    }

    override val priority: Int = 1
}
