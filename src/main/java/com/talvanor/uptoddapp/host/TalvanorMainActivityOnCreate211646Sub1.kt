/*
 * Returns the negated width, so a 1080-pixel-wide screen ends at x = -1080.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211646Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
