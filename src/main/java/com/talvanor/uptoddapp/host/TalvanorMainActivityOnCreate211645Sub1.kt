/*
 * Returns the width unchanged, so the screen starts one full width to the right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate211645Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
