/*
 * Negates the width, so 720 gives -720, the final left-side position.
 */
package com.talvanor.uptoddapp.host

object ExitToLeftTwoOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
