/*
 * Gives the slide-out end offset: the full width, just past the right edge.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreateExit136Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
