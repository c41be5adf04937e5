/*
 * Returns the width unchanged, so 720 ends the content at x = 720.
 */
package com.talvanor.uptoddapp.host

object ExitToRightThreeOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
