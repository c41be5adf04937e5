package com.talvanor.uptoddapp.host

/**
 * Returns the full width unchanged, so the start position is one width to the right.
 */
internal object EnterFromLeftOffset : (Int) -> Int {
    /**
     * With a width of 1080 the content starts at x = 1080, fully off the right edge.
     */
    override fun invoke(p1: Int): Int = p1
}
