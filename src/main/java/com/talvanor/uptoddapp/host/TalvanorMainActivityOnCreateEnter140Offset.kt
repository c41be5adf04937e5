/*
 * Gives the slide-in start offset: the negated full width, just off the left edge.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreateEnter140Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
