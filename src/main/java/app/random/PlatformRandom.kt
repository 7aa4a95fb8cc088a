/*
 * Subclasses supply the Random, and each nextBits call returns one fresh int from it.
 */
package app.random

import java.util.Random

/**
 * A java.util.Random behind RandomBase.
 */
abstract class PlatformRandom : RandomBase() {
    abstract val random: Random

    override fun nextBits(): Int = random.nextInt()
}
