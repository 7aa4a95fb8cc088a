/*
 * PlatformRandom whose Random is read from a Storage holder on every access and cast to Random.
 */
package app.random

import java.util.Random

class StoredRandom : PlatformRandom() {
    private val storage = Storage()

    override val random: Random
        get() = storage.get() as Random
}
