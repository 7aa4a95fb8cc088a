package app.random

import java.util.Random

/**
 * One Random per thread.
 */
class Storage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
