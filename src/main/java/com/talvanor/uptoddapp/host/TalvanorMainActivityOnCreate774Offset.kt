/*
 * Returns the width unchanged, making the exit target one full width right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate774Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
