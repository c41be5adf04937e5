/*
 * Returns the width unchanged, giving a positive full-width horizontal offset.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211651Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
