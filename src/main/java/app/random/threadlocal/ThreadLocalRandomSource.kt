/*
 * PlatformRandom backed by ThreadLocalRandom; each access returns the calling thread's own
 * instance, so threads share no state.
 */
package app.random.threadlocal

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override val random: Random get() = ThreadLocalRandom.current()
}
