package com.talvanor.uptoddapp.host

/**
 * Maps the full content width to its negative, so 1080 becomes -1080.
 */
internal object ExitToLeftOffset : (Int) -> Int {
    /**
     * The target lies one full width to the left of the start position.
     */
    override fun invoke(p1: Int): Int = -p1
}
