/*
 * Returns the full content width unchanged as the slide offset, e.g. 1080 → 1080.
 */
package com.talvanor.uptoddapp.host

object EnterSlideIdentity570Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = total
}
