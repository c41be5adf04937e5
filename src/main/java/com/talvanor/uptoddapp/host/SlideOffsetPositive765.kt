/*
 * Uses the content width itself as offset: 720 gives exactly 720.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetPositive765 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 // Enter from right
    }
}
