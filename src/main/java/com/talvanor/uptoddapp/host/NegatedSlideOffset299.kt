/*
 * Maps a slide offset to its negation, so 300 becomes -300.
 */
package com.talvanor.uptoddapp.host

private object NegatedSlideOffset299 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
