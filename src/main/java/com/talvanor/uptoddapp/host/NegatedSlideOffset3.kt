/*
 * Negates an integer offset, mirroring a slide to the opposite side.
 */
package com.talvanor.uptoddapp.host

private object NegatedSlideOffset3 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
