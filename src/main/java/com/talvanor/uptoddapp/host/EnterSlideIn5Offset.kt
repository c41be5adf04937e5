/*
 * Negated width: a 1080 px screen starts at x = -1080, beyond the left edge.
 */
package com.talvanor.uptoddapp.host

internal object EnterSlideIn5Offset : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
