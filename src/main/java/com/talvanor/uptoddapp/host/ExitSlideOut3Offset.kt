/*
 * Negated width: a 1080 px screen ends at x = -1080, past the left edge.
 */
package com.talvanor.uptoddapp.host

internal object ExitSlideOut3Offset : (Int) -> @JvmSuppressWildcards Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
