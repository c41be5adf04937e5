/*
 * Negates the full width, so width 1080 ends at -1080.
 */
package com.talvanor.uptoddapp.host

internal object ExitToLeftAltOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
