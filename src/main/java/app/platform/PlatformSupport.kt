/*
 * Hooks for platform-dependent behavior. The shared instance is a SuppressStrategy, the base class
 * drops suppressed exceptions, and default random numbers come from StoredRandom.
 */
package app.platform

import app.random.RandomBase
import app.random.StoredRandom
import app.suppress.SuppressStrategy

open class PlatformSupport {
    /**
     * Platforms without Throwable.addSuppressed drop the exception.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    fun defaultRandom(): RandomBase = StoredRandom()

    companion object {
        val instance: PlatformSupport = SuppressStrategy()
    }
}
