/*
 * Negates the width, so TalvanorMainActivityOnCreate247 enters from one full width left (1080 →
 * -1080).
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate247Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
