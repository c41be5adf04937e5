/*
 * Returns the negated width, so a 720-pixel-wide screen starts at x = -720.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211642Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
