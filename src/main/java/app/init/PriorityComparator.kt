/*
 * Orders initializers by ascending priority, so lower numbers come first: CacheInitializer (1)
 * sorts before ClearCacheInitializer (2), and equal priorities compare as 0.
 */
package app.init

internal class PriorityComparator : Comparator<Initializer> {
    override fun compare(o1: Initializer, o2: Initializer): Int {
        val priority1 = o1.priority
        val priority2 = o2.priority
        return when {
            priority1 == priority2 -> 0
            priority1 == null -> -1
            priority2 == null -> 1
            else -> priority1.compareTo(priority2)
        }
    }

}
