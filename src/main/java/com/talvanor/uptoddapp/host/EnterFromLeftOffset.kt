/*
 * Maps the content width to its negation, so 1080 becomes -1080.
 */
package com.talvanor.uptoddapp.host

object EnterFromLeftOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth
}
