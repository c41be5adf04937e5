/*
 * Returns the width unchanged, so TalvanorMainActivityOnCreate243 exits fully right (1080 → 1080).
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate243Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
