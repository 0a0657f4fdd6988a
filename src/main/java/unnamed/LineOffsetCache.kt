/*
 * Computes a text offset's horizontal position through `LayoutWrapper`, remembering one result
 * under a key built from the line and two flags. `accumulate` adds the amounts returned by a
 * `DeltaConsumer` into `total`, which is the same field that `computeOffset` returns on a cache
 * hit.
 */
package unnamed

class LineOffsetCache {

    @JvmField
    var total: Float = 0f

    @JvmField
    var layout: Any? = null

    @JvmField
    var cachedKey: Int = 0

    constructor(layout: LayoutWrapper) {
        this.layout = layout
        // No key from a non-negative `line` can equal -1, so the first call always computes a
        // value.
        this.cachedKey = -1
    }

    constructor()

    fun computeOffset(line: Int, cursorBefore: Boolean, isBound: Boolean, isHorizontal: Boolean): Float {
        val layout = this.layout as LayoutWrapper
        val isOffset = if (cursorBefore) {
            val prevLine = LayoutUtils.getLineForOffset(layout.textLayout, line, cursorBefore)
            val lineStart = layout.textLayout.getLineStart(prevLine)
            val lineEnd = layout.getLineEnd(prevLine)
            // Only when `cursorBefore` is true does a position at the start or end of its own line
            // count as on a boundary.
            line == lineStart || line == lineEnd
        } else {
            false
        }

        // The low two bits of the cache key encode the direction and whether the offset sits on a line boundary.
        val index = if (isHorizontal) {
            if (isOffset) 0 else 1
        } else {
            if (isOffset) 2 else 3
        }

        val key = index + (line * 4)
        if (this.cachedKey == key) {
            return this.total
        }

        val lineOffset = if (isHorizontal) {
            layout.getPrimaryHorizontal(line, cursorBefore)
        } else {
            layout.getSecondaryHorizontal(line, cursorBefore)
        }

        // When `isBound` is false, the value is computed but the cache is left as it was.
        if (isBound) {
            this.cachedKey = key
            this.total = lineOffset
        }

        return lineOffset
    }

    suspend fun accumulate(delta: Float) {
        val consumer = this.layout as DeltaConsumer
        val consumed = consumer.consume(delta)
        this.total += (consumed as Number).toFloat()
    }
}
