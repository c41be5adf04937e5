/*
 * Negated width: 1080 becomes -1080, so entry starts off the left.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_290_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
