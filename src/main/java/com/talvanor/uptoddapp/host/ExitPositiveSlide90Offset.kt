/*
 * Returns the full width unchanged, so 1080 stays 1080, which ends off the right edge.
 */
package com.talvanor.uptoddapp.host

internal object ExitPositiveSlide90Offset : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}
