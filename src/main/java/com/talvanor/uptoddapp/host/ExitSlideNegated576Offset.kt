/*
 * Negates the width, so 720 px content exits to x = -720.
 */
package com.talvanor.uptoddapp.host

object ExitSlideNegated576Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = -total
}
