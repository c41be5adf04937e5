package com.talvanor.uptoddapp.host

// Offset function that moves content left by its full width.
internal object ExitSlideToLeftOffset : Function1<Int, Int> {
    /**
     * Negating the width puts content one full width to the left; for a width of 1080 the offset
     * is -1080.
     */
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
