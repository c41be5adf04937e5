/*
 * Turns the content width into its negative: 1080 gives -1080 as offset.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetNegative766 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1 // Exit to left
    }
}
