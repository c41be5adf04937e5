/*
 * Returns the width unchanged, so 720 px content exits to x = 720.
 */
package com.talvanor.uptoddapp.host

object ExitSlideIdentity578Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = total
}
