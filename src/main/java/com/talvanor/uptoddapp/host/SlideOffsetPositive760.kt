/*
 * Passes the content width through unchanged, so 720 stays offset 720.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetPositive760 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 // Enter from right
    }
}
