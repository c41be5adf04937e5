/*
 * Negates the full width, so width 720 ends at -720.
 */
package com.talvanor.uptoddapp.host

internal object ExitToLeftPopOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
