/*
 * Negates the width, so TalvanorMainActivityOnCreate241 exits fully left (1080 → -1080).
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate241Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
