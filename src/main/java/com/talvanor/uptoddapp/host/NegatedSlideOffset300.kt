/*
 * Flips the sign of a horizontal offset, turning a rightward shift into a leftward one.
 */
package com.talvanor.uptoddapp.host

private object NegatedSlideOffset300 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
