/*
 * Negated width: 720 becomes -720, moving content off the left.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_294_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
