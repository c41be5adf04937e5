/*
 * Negates the width, so the exit ends one width left, e.g. -1080.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate777Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
