/*
 * Returns the width unchanged, placing content one full width rightward.
 */
package com.talvanor.uptoddapp.host

object FromRightOffset674 : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
