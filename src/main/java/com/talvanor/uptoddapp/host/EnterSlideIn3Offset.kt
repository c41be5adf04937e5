/*
 * Negated width: a 1080 px screen starts at x = -1080, beyond the left edge.
 */
package com.talvanor.uptoddapp.host

internal object EnterSlideIn3Offset : (Int) -> @JvmSuppressWildcards Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
