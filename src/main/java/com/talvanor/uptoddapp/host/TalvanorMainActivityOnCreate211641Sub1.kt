/*
 * Returns the negated width, so a 1080-pixel-wide screen ends at x = -1080, fully off the left
 * edge.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211641Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
