/*
 * Negates the width: 1080 becomes -1080, one full width leftward.
 */
package com.talvanor.uptoddapp.host

internal object OnCreateNavTransitionOffset102 : ((Int) -> Int) {
    override fun invoke(width: Int): Int = -width
}
