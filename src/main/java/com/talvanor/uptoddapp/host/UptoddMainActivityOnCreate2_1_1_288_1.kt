/*
 * Identity offset: a 720 px width starts the content at +720.
 */
package com.talvanor.uptoddapp.host

object UptoddMainActivityOnCreate2_1_1_288_1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
