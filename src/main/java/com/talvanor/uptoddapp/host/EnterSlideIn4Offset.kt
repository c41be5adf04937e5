/*
 * Start offset equal to the full width: a 1080 px screen starts at x = 1080.
 */
package com.talvanor.uptoddapp.host

internal object EnterSlideIn4Offset : (Int) -> @JvmSuppressWildcards Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
