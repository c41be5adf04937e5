/*
 * Negates the full width, so width 1080 starts at -1080.
 */
package com.talvanor.uptoddapp.host

internal object EnterFromRightAltOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
