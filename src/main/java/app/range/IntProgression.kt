/*
 * Iterable integer progression; each iterator call starts a new IntProgressionIterator over first,
 * last and step.
 */
package app.range

open class IntProgression(val first: Int, val last: Int, val step: Int) : Iterable<Int> {
    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
