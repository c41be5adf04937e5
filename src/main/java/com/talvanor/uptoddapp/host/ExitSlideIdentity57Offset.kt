/*
 * Returns the full width unchanged, so content ends one width to the right.
 */
package com.talvanor.uptoddapp.host

object ExitSlideIdentity57Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = total
}
