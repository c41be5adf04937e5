/*
 * Returns the width unchanged: 1080 stays 1080, one width rightward.
 */
package com.talvanor.uptoddapp.host

internal object OnCreateNavTransitionOffset11 : ((Int) -> Int) {
    override fun invoke(width: Int): Int = width
}
