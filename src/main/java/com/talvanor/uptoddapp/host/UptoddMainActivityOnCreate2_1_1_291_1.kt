/*
 * Identity offset: width 720 ends at +720, fully off right.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_291_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
