package com.talvanor.uptoddapp.host

/**
 * Negates the width, so the content starts one width to the left.
 */
internal object EnterFromRightOffset : (Int) -> Int {
    /**
     * With a width of 1080 the content starts at x = -1080 and slides right into place.
     */
    override fun invoke(p1: Int): Int = -p1
}
