/*
 * Negates the full content width, so 1080 becomes -1080: off-screen left.
 */
package com.talvanor.uptoddapp.host

object EnterSlideNegated572Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = -total
}
