/*
 * Returns the negated width, so 1080 becomes -1080.
 */
package com.talvanor.uptoddapp.host

private object NegateOffset284 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
