/*
 * Negates the given content width, so 720 becomes an offset of -720.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetNegative762 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1 // Enter from left
    }
}
