/*
 * Closed integer range with step 1. All empty ranges are equal and hash to -1, so 3..1 equals
 * 5..0.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    companion object {
        init {
            IntRange(1, 0)
        }
    }

    fun isEmpty(): Boolean = first > last

    /**
     * Non-empty ranges are equal only when both first and last match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For example, 2..5 hashes to 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"
}
