/*
 * Returns the width unchanged, so TalvanorMainActivityOnCreate240 starts one full width right
 * (1080 → 1080).
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate240Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
