/*
 * Walks a stepped integer progression and stops once the value equals last: first 1, last 7, step
 * 3 yields 1, 4, 7.
 */
package app.range

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {

    private val finalElement = last
    /**
     * The progression is empty when the step points away from last, for example first 5, last 1
     * and step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching the final element clears hasNext, and calling again after that throws
        // NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
