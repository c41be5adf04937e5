/*
 * Returns its integer input unchanged, usable as a full-width slide offset.
 */
package com.talvanor.uptoddapp.host

private object SlideOffset295 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
