/*
 * Returns the full width unchanged as the exit target, e.g. 1080 → 1080.
 */
package com.talvanor.uptoddapp.host

object ExitSlideIdentity573Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = total
}
