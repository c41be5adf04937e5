/*
 * Negates the full width, so 720 gives -720, the left-side start position.
 */
package com.talvanor.uptoddapp.host

object EnterFromLeftTwoOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
