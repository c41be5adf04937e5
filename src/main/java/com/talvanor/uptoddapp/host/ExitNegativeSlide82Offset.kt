/*
 * Negates the full width, so 1080 becomes -1080, which ends off the left edge.
 */
package com.talvanor.uptoddapp.host

internal object ExitNegativeSlide82Offset : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1
}
