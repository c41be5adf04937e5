/*
 * Returns the width unchanged, so the screen ends one full width to the right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211648Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
