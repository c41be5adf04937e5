/*
 * An exit slide offset: the screen leaves to the left by its full width.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate24Offset : (Int) -> Int {
    /**
     * Negates the width, so 1080 px becomes -1080: the exit ends fully past the left edge, the
     * mirror of the pop enter of TalvanorMainActivityOnCreate25 that comes back from there.
     */
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
