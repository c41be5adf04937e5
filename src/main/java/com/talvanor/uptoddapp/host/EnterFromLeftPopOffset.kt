/*
 * Returns the full width unchanged, so width 1080 starts at 1080.
 */
package com.talvanor.uptoddapp.host

internal object EnterFromLeftPopOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
