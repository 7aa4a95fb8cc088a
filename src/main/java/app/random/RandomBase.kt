/*
 * Abstract random source. The nested Default class passes every nextBits call to a single platform
 * random, which the companion obtains once from PlatformSupport.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomBase {
    abstract fun nextBits(): Int

    class Default : RandomBase(), Serializable {
        override fun nextBits(): Int = platformRandom.nextBits()
    }

    companion object {
        val Default: Default = Default()

        val platformRandom: RandomBase = PlatformSupport.instance.defaultRandom()
    }
}
