/*
 * Negated width for the slide-out: 1080 becomes -1080, exiting leftward.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_29_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
