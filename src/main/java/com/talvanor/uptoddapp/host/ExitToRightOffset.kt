/*
 * Returns the width unchanged, so the content ends just past the right edge.
 */
package com.talvanor.uptoddapp.host

object ExitToRightOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
