/*
 * Negates the width it gets: 1080 becomes -1080, a leftward offset.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_295_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
