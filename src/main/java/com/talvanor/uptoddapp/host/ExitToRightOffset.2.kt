package com.talvanor.uptoddapp.host

/**
 * Returns the width unchanged, so the target is one width to the right.
 */
internal object ExitToRightOffset : (Int) -> Int {
    /**
     * With a width of 1080 the content ends at x = 1080, fully off the right edge.
     */
    override fun invoke(p1: Int): Int = p1
}
