/*
 * Negates the given content width, so 1080 becomes an offset of -1080.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetNegative761 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1 // Exit to left
    }
}
