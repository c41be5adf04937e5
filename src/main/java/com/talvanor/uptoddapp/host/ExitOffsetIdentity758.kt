/*
 * Maps a full width to itself, e.g. 1080 gives 1080.
 */
package com.talvanor.uptoddapp.host

internal object ExitOffsetIdentity758 : (Int) -> Int {
    @Override
    public override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
