/*
 * Negates the width, so TalvanorMainActivityOnCreate25 enters from one full width left (1080 →
 * -1080).
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate25Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
