/*
 * Uses the content width itself as offset: 1080 gives exactly 1080.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetPositive763 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 // Exit to right
    }
}
