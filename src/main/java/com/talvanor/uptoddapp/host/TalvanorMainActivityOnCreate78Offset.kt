/*
 * Negates the width, e.g. 1080 becomes -1080, so entry starts left.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreate78Offset : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
