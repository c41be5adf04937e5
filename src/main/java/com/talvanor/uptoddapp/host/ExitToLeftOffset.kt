/*
 * Negates the width, so 1080 gives -1080, fully off the left edge.
 */
package com.talvanor.uptoddapp.host

object ExitToLeftOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
