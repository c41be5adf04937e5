/*
 * Maps a full width to its negation, e.g. 1080 gives -1080.
 */
package com.talvanor.uptoddapp.host

internal object EnterOffsetNegated757 : (Int) -> Int {
    @Override
    public override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
