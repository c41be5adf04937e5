/*
 * Returns the width unchanged, so the entering screen starts one full width to the right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate21165Sub1 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
