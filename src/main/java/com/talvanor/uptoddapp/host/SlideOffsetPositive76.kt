/*
 * Passes the content width through unchanged, so 1080 stays offset 1080.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetPositive76 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 // Enter from right
    }
}
