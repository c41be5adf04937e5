/*
 * Negated width: 1080 becomes -1080, pushing content off the left.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_289_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
