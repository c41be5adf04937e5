/*
 * Returns the width unchanged, so 1080 places the content just past the right edge.
 */
package com.talvanor.uptoddapp.host

object EnterFromRightOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
