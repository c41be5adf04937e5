/*
 * Negates the full width, so 1080 becomes -1080, which starts off the left edge.
 */
package com.talvanor.uptoddapp.host

internal object EnterNegativeSlide83Offset : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1
}
