/*
 * Negates the width, so 720 px content enters from x = -720.
 */
package com.talvanor.uptoddapp.host

object EnterSlideNegated577Offset : Function1<Int, Int> {
    override fun invoke(total: Int): Int = -total
}
