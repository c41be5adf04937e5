/*
 * Identity offset: width 1080 ends at +1080, entirely off the right.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_285_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
