/*
 * Returns the width unchanged, e.g. 1080 starts entry 1080 px right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate776Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
