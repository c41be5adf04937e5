/*
 * Returns the width unchanged, so 1080 ends the content fully past the right edge.
 */
package com.talvanor.uptoddapp.host

object ExitToRightTwoOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
