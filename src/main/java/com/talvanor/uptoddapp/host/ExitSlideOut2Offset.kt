/*
 * Target equal to the full width: a 1080 px screen ends at x = 1080.
 */
package com.talvanor.uptoddapp.host

internal object ExitSlideOut2Offset : (Int) -> @JvmSuppressWildcards Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
