/*
 * Offset function that returns its Int unchanged, so 240 gives 240.
 */
package com.talvanor.uptoddapp.host

object OnCreateOffset496 : (Int) -> Int {
    override fun invoke(
        offset: Int,
    ): Int = offset
}
