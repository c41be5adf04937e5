/*
 * Start offset equal to the full width: a 1080 px screen starts at x = 1080.
 */
package com.talvanor.uptoddapp.host

internal object EnterSlideIn2Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
