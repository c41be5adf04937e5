/*
 * Negates the width, e.g. 1080 becomes -1080, one full width left.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate772Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
