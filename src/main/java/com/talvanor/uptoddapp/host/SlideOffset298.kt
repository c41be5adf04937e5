/*
 * Passes the given offset through untouched, so width equals slide distance.
 */
package com.talvanor.uptoddapp.host

private object SlideOffset298 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
