/*
 * Returns the width unchanged, so 720 px content starts 720 px right.
 */
package com.talvanor.uptoddapp.host

object EnterSlideIdentity575Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = total
}
