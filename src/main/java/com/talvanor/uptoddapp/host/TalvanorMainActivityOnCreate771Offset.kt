/*
 * Maps the content width to itself, so the slide starts one full width right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate771Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
