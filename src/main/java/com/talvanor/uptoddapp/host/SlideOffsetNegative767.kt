/*
 * Turns the content width into its negative: 720 gives -720 as offset.
 */
package com.talvanor.uptoddapp.host

internal object SlideOffsetNegative767 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1 // Enter from left
    }
}
