/*
 * Returns the width unchanged, so 720 starts the content at x = 720.
 */
package com.talvanor.uptoddapp.host

object EnterFromRightTwoOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth
}
