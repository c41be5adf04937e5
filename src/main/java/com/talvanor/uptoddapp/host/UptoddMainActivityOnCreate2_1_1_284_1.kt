/*
 * Identity offset: a 1080 px wide screen starts at +1080, fully right.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_284_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
